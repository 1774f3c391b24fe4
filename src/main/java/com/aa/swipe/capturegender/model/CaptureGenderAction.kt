/*
 * Inputs from the gender screen to its view model: saving, opening the fuller identity list, a
 * checked gender button by id, the identity values picked from that list, and a checked
 * show-my-profile-to option.
 */
package com.aa.swipe.capturegender.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CaptureGenderAction : MviAction() {
    /** screenFinishing: the screen closes once the gender is saved. */
    data class SaveGender(val screenFinishing: Boolean) : CaptureGenderAction()

    data object OnBeMoreSpecificTapped : CaptureGenderAction()

    data class OnGenderIdentityOptionChecked(val value: Int) : CaptureGenderAction()

    data class SpecificGenderIdentityOptionsSelected(val genderIdentityValues: List<Int>) : CaptureGenderAction()

    data class OnShowMyProfileToGenderOptionChecked(val value: Int) : CaptureGenderAction()
}
