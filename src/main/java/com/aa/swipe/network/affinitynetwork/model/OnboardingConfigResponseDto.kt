/*
 * Serializable response with optional onboarding steps and chapters; fields missing from the input
 * decode to null.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingConfigResponseDto(

    val steps: List<OnboardingConfigStepDto>? = null,

    val chapters: List<OnboardingConfigChapterDto>? = null,
) {
    companion object
}
