/*
 * Serializable transition data holding a type code, several text fields and a push-prompt flag;
 * every field defaults to null when absent.
 */
package com.aa.swipe.network.domains.profile.model.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingTransitionDto(
    val transitionType: Int? = null,
    val headline: String? = null,
    val ctaText: String? = null,
    val showPushNotificationPrompt: Boolean? = null,
    val secondaryCtaText: String? = null,
    val body: String? = null,
)
