/*
 * Represents the three digest frequency choices as integer-coded API enums, which
 * DigestFrequencySerializer decodes through fromValue.
 */
package com.aa.swipe.network.domains.notify.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = DigestFrequencySerializer::class)
enum class DigestFrequency(override val value: Int) : ApiEnum {
    OnceAWeek(1),
    ThreeTimesAWeek(2),
    Daily(3),
    ;

    companion object {
        /**
         * Built once from entries, so a new constant needs only a unique code.
         */
        val map: Map<Int, DigestFrequency> = entries.associateBy(DigestFrequency::value)

        // Unknown or missing values fall back to OnceAWeek
        @JvmStatic
        fun fromValue(value: Int?): DigestFrequency = map[value] ?: OnceAWeek
    }
}
