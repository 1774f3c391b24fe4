/*
 * Carries an onboarding transition's optional type code, texts and push-prompt flag as a
 * kotlinx.serialization data class.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that lacks any key still decodes.
 */
@Serializable
data class OnboardingConfigTransitionDto(
    val transitionType: Int? = null,
    val headline: String? = null,
    val ctaText: String? = null,
    val showPushNotificationPrompt: Boolean? = null,
    val secondaryCtaText: String? = null,
    val body: String? = null
)
