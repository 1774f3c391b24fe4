/*
 * Passes a descriptor name, the type getter and fromTemplate to StringEnumSerializer to convert
 * templates to and from strings.
 */
package com.aa.swipe.v3.interstitial.data.models

import com.aa.swipe.network.domains.StringEnumSerializer

object ButtonTemplateDtoSerializer : StringEnumSerializer<ButtonTemplateDto>(
    "ButtonTemplateDto",
    ButtonTemplateDto::type,
    ButtonTemplateDto.Companion::fromTemplate
)
