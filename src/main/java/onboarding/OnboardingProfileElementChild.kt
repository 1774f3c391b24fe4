package onboarding

import com.aa.swipe.network.domains.profile.model.onboarding.ProfileCaptureElementType

/**
 * A child element within a profile element.
 */
data class OnboardingProfileElementChild(
    val profileElementType: ProfileCaptureElementType,
    val profileAttributeId: Int?,
    val isSkippable: Boolean,
    val childDescription: String? = null,
    val inputStepTitle: String? = null,
)
