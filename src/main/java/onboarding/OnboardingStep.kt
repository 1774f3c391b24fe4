package onboarding

import com.aa.swipe.network.domains.profile.model.onboarding.ProfileStepType

/**
 * A single step in the onboarding flow response. Each step contains a type,
 * an ordinal position, and optional nested objects for the actual content.
 */
data class OnboardingStep(
    val stepType: ProfileStepType,
    val ordinal: Int,
    val interstitialEventTrackingKey: String? = null,
    val transition: OnboardingTransition? = null,
    val profileElement: OnboardingProfileElement? = null,
    val chapter: Int? = null,
)
