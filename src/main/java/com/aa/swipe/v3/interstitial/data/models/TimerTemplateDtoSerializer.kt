/*
 * Hands StringEnumSerializer the template's type as its string form and fromTemplate to map
 * strings back.
 */
package com.aa.swipe.v3.interstitial.data.models

import com.aa.swipe.network.domains.StringEnumSerializer

object TimerTemplateDtoSerializer : StringEnumSerializer<TimerTemplateDto>(
    "TimerTemplateDto",
    TimerTemplateDto::type,
    TimerTemplateDto.Companion::fromTemplate
)
