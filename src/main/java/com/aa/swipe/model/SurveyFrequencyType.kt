package com.aa.swipe.model

import java.util.Locale

/** How often a survey contest may be shown, chosen by the contest's frequencyType. */
enum class SurveyFrequencyType(val type: String) {
    OnceADay("onceaday"),
    EveryOtherDay("everyotherday");

    companion object {
        /** Null or unknown types give OnceADay; case, whitespace and separators are ignored. */
        fun findFrequencyByType(type: String?): SurveyFrequencyType {
            val typeString = type?.lowercase(Locale.ROOT)?.filter { it.isLetter() } ?: return OnceADay
            return values().firstOrNull { it.type == typeString } ?: OnceADay
        }
    }
}
