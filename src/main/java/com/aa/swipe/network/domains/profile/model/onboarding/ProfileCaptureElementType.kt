/*
 * Maps integer profile element codes to capture element kinds. fromValue gives null for null or
 * unmapped codes, and the mappers then drop that element or child.
 */
package com.aa.swipe.network.domains.profile.model.onboarding

import androidx.annotation.Keep

@Keep
enum class ProfileCaptureElementType(val value: Int) {
    Photos(0),
    TextPrompts(1),
    DordaRia(2),
    Essay(3),
    UserProfileAttribute(4),
    SentenceBuilder(5);

    companion object {
        /**
         * Built once from all entries, keyed by code; a null lookup finds nothing.
         */
        private val map = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int?): ProfileCaptureElementType? = map[value]
    }
}
