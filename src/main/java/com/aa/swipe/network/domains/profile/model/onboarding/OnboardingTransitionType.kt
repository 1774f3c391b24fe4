/*
 * Maps the integer transition codes in onboarding payloads to named transition kinds. fromValue
 * returns null for null or unmapped codes, and the DTO mapper then drops that transition.
 */
package com.aa.swipe.network.domains.profile.model.onboarding

import androidx.annotation.Keep

@Keep
enum class OnboardingTransitionType(val value: Int) {
    /**
     * Code 0 maps to this entry rather than to null, so such transitions are kept.
     */
    Unknown(0),
    AddMoreDetails(1),
    AddPhotosAndPrompts(2),
    SentenceBuilderIntro(3),
    Intentions(4),
    WhatMattersMost(5),
    AddPhotos(6),
    StandOut(7),
    FutureVision(8);

    companion object {
        private val map = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int?): OnboardingTransitionType? = map[value]
    }
}
