/*
 * Describes one onboarding step as a serializable value, nesting its transition and profile
 * element objects.
 */
package com.aa.swipe.network.domains.profile.model.onboarding

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the input still decode.
 */
@Serializable
data class OnboardingStepDto(
    val stepType: Int? = null,
    val ordinal: Int? = null,
    val interstitialEventTrackingKey: String? = null,
    val transition: OnboardingTransitionDto? = null,
    val profileElement: OnboardingProfileElementDto? = null,
    val chapter: Int? = null,
)
