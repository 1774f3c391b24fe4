/*
 * Each state fixes loading visibility and continue-button enablement; only Loading shows loading,
 * while GenderSelected and UserUpdateFailed enable continue.
 */
package com.aa.swipe.onboarding.gender.model

sealed class ShowMyProfileState(val loadingVisible: Boolean = false, val continueButtonEnabled: Boolean = false) {
    class Default : ShowMyProfileState()
    class Loading : ShowMyProfileState(loadingVisible = true)
    class GenderSelected : ShowMyProfileState(continueButtonEnabled = true)
    class UserUpdateSuccess : ShowMyProfileState()
    class UserUpdateFailed : ShowMyProfileState(continueButtonEnabled = true)
}
