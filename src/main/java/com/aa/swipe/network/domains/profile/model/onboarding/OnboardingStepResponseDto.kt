/*
 * Serializable onboarding response; steps and chapters each default to null when the payload omits
 * them.
 */
package com.aa.swipe.network.domains.profile.model.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingStepResponseDto(
    val steps: List<OnboardingStepDto>? = null,
    val chapters: List<OnboardingChapterDto>? = null,
)
