package onboarding

import com.aa.swipe.network.domains.profile.model.onboarding.OnboardingTransitionType

/**
 * The transition screen content of an onboarding step.
 */
data class OnboardingTransition(
    val transitionType: OnboardingTransitionType,
    val headline: String,
    val ctaText: String,
    val showPushNotificationPrompt: Boolean? = null,
    val body: String? = null,
    val secondaryCtaText: String? = null,
)
