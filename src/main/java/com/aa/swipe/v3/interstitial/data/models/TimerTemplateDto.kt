/*
 * Models a timer template as one string value: two shared objects for the recognised templates and
 * a class that wraps any other string. The serializer annotation routes encoding and decoding
 * through fromTemplate and type.
 */
package com.aa.swipe.v3.interstitial.data.models

import kotlinx.serialization.Serializable

@Serializable(with = TimerTemplateDtoSerializer::class)
sealed class TimerTemplateDto private constructor(val type: String) {

    object DefaultTemplate : TimerTemplateDto("Default")

    object StaticAlertPillTemplate : TimerTemplateDto("StaticAlertPill")

    /**
     * The id is passed through exactly as given, so an unrecognised template keeps its original
     * casing in type.
     */
    class CustomTimerTemplate(id: String) : TimerTemplateDto(id)

    companion object {

        // Known templates match case-insensitively; anything else is kept as a custom template.
        fun fromTemplate(template: String): TimerTemplateDto {
            val lowercaseTemplate = template.lowercase()
            return when {
                // For example, "DEFAULT" and "default" both resolve to the shared DefaultTemplate
                // object.
                lowercaseTemplate == DefaultTemplate.type.lowercase() -> DefaultTemplate
                lowercaseTemplate == StaticAlertPillTemplate.type.lowercase() -> StaticAlertPillTemplate
                else -> CustomTimerTemplate(template)
            }
        }
    }
}
