/*
 * Describes one onboarding step with its type, order, chapter, tracking key, transition and
 * profile element.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key may be absent when this is decoded.
 */
@Serializable
data class OnboardingConfigStepDto(
    val stepType: Int? = null,
    val ordinal: Int? = null,
    val interstitialEventTrackingKey: String? = null,
    val transition: OnboardingConfigTransitionDto? = null,
    val profileElement: OnboardingConfigProfileElementDto? = null,
    val chapter: Int? = null,
)
