/*
 * Each state subclass fixes three UI flags through the base constructor: loading visibility,
 * continue-button enablement and profile-toggle visibility. These default to hidden, enabled and
 * hidden. Subclasses override only the flags they change, and some carry data such as the loaded
 * gender lists or joined identity names.
 */
package com.aa.swipe.onboarding.gender.model

sealed class CaptureGenderState(
    val loadingVisibile: Boolean = false,
    val continueButtonEnabled: Boolean = true,
    val profileToggleVisible: Boolean = false
) {
    class Loading : CaptureGenderState(loadingVisibile = true, continueButtonEnabled = false)

    class GendersLoaded(
        val genders: List<GenderIdentity>,
        val genderIdentities: List<GenderIdentity>,
        val initialChoice: Int? = null
    ) : CaptureGenderState(continueButtonEnabled = false)

    class GendersFailedToLoad : CaptureGenderState(continueButtonEnabled = false)

    class GenderSelected(private val genderId: Int) : CaptureGenderState()

    class GenderIdentitiesReturned(val identitityNames: String) : CaptureGenderState(profileToggleVisible = true)

    class NoGenderIdentitiesSelected : CaptureGenderState(continueButtonEnabled = false, profileToggleVisible = false)

    class UserUpdateSuccess : CaptureGenderState(continueButtonEnabled = false)

    /**
     * Continue stays enabled after a failed update, unlike UserUpdateSuccess, which disables it.
     */
    class UserUpdateFailed : CaptureGenderState(continueButtonEnabled = true)
}
