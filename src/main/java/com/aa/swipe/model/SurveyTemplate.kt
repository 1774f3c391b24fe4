package com.aa.swipe.model

import java.util.Locale

/** Layout of a survey interstitial, chosen by the contest's templateId. */
enum class SurveyTemplate(val type: String) {
    Default("default"),
    Full("full"),
    Medium("medium");

    /** Only the full template is a card in the swiper itself (survey_full_swiper_image); the others open over it. */
    val displaysInSwiper: Boolean
        get() = this == Full

    companion object {
        /** Null or unknown ids give Default; matching ignores surrounding whitespace and case. */
        fun findSurveyTemplateByType(type: String?): SurveyTemplate {
            val typeString = type?.trim()?.lowercase(Locale.ROOT) ?: return Default
            return values().firstOrNull { it.type == typeString } ?: Default
        }
    }
}
