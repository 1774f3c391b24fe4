/*
 * Binds DisplayTemplateDto to StringEnumSerializer, passing its type getter and fromTemplate as
 * the two conversions.
 */
package com.aa.swipe.v3.interstitial.data.models

import com.aa.swipe.network.domains.StringEnumSerializer

object DisplayTemplateDtoSerializer :
    StringEnumSerializer<DisplayTemplateDto>(
        "DisplayTemplateDto",
        DisplayTemplateDto::type,
        DisplayTemplateDto.Companion::fromTemplate,
    )
