/*
 * The gender screen's states: loading, the loaded genders, an identity choice or the lack of one,
 * a single checked gender, and the result of a save. Each subclass overrides the two copy switches
 * and passes them to the base constructor, so code holding the base type reads the same switches
 * whatever the state is.
 */
package com.aa.swipe.capturegender.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

/** Every state carries the two copy switches: sensitive-data wording and the onboarding text update. */
sealed class CaptureGenderState(
    open val isSensitiveData: Boolean,
    open val isOnboardingTextUpdate: Boolean,
) : MviState() {
    data class Loading(
        override val isSensitiveData: Boolean,
        override val isOnboardingTextUpdate: Boolean,
    ) : CaptureGenderState(isSensitiveData, isOnboardingTextUpdate)

    /** gender: the gender to check at first; selectedNames: the saved identities, joined, if any. */
    data class GendersLoaded(
        val genderIdentities: List<ProfileSettingOption>,
        val allGenderIdentities: List<ProfileSettingOption>,
        val gender: Int?,
        val selectedNames: String?,
        val showMyProfileToGender: Int? = null,
        override val isSensitiveData: Boolean,
        override val isOnboardingTextUpdate: Boolean,
    ) : CaptureGenderState(isSensitiveData, isOnboardingTextUpdate)

    /**
     * Here selectedNames is never null, unlike in GendersLoaded, and showMyProfileToGender is a
     * Gender rather than an Int.
     */
    data class GenderIdentitiesReturned(
        val selectedNames: String,
        val showMyProfileToGender: Gender?,
        override val isSensitiveData: Boolean,
        override val isOnboardingTextUpdate: Boolean,
    ) : CaptureGenderState(isSensitiveData, isOnboardingTextUpdate)

    data class NoGenderIdentitiesSelected(
        override val isSensitiveData: Boolean,
        override val isOnboardingTextUpdate: Boolean,
    ) : CaptureGenderState(isSensitiveData, isOnboardingTextUpdate)

    data class GenderSelected(
        val checkedId: Int,
        override val isSensitiveData: Boolean,
        override val isOnboardingTextUpdate: Boolean,
    ) : CaptureGenderState(isSensitiveData, isOnboardingTextUpdate)

    /**
     * genderUpdated and identitiesUpdated are separate flags, so a save can report a change to one
     * without the other.
     */
    data class GenderSaved(
        val genderUpdated: Boolean,
        val identitiesUpdated: Boolean,
        val screenFinishing: Boolean,
        override val isSensitiveData: Boolean,
        override val isOnboardingTextUpdate: Boolean,
    ) : CaptureGenderState(isSensitiveData, isOnboardingTextUpdate)
}
