package onboarding

import com.aa.swipe.network.domains.profile.model.onboarding.ProfileCaptureElementType

/**
 * The profile element description of an onboarding step.
 */
data class OnboardingProfileElement(
    val profileElementType: ProfileCaptureElementType,
    val profileAttributeId: Int?,
    val isSkippable: Boolean,
    val children: List<OnboardingProfileElementChild> = emptyList(),
    val headline: String? = null,
    val ctaText: String? = null,
    val sentenceId: Int? = null,
)
