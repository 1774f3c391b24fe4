/*
 * Tracks the choice made on the show-my-profile screen. It starts with Continue disabled. A
 * radio-button action records the picked gender and enables Continue. The Continue action writes
 * that gender to GenderStore and to the registration details, then emits the saved state the
 * fragment reacts to.
 */
package com.aa.swipe.showmyprofile.viewmodel

import com.aa.swipe.R
import com.app.swipe.main.GenderStore
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import com.aa.swipe.showmyprofile.model.ShowMyProfileAction
import com.aa.swipe.onboarding.gender.model.ShowMyProfileState

class ShowMyProfileViewModel(
    private val accountRegistrationUseCase: RegisterUserUseCase,
) : MviViewModel<ShowMyProfileState>(
    defaultState = ShowMyProfileState.Loaded(isContinueEnabled = false),
) {

    /**
     * Holds a Gender value number, not a view id, and stays null until a recognised radio button
     * is checked.
     */
    private var chosenGender: Int? = null

    private fun selectGender(value: Int) {

        // Maps radio-button view ids to Gender values; an id matching neither branch leaves any
        // earlier choice in place.
        when (value) {
            R.id.showMyProfileToMale -> {
                chosenGender = Gender.MALE.value
            }

            R.id.showMyProfileToFemale -> {
                chosenGender = Gender.FEMALE.value
            }
        }
        updateState(ShowMyProfileState.Loaded(isContinueEnabled = true))
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ShowMyProfileAction.OnRadioButtonChecked -> {
                selectGender(value = action.value)
            }

            is ShowMyProfileAction.OnContinueTapped -> {
                saveGenderAndContinue()
            }
        }
    }

    fun saveGenderAndContinue() {
        // When no gender has been chosen this does nothing, so no saved state is emitted and the
        // screen stays put.
        chosenGender?.let {  genderValue->
           val gender =  Gender.fromValue(genderValue)
            GenderStore.setGender(gender)
            accountRegistrationUseCase.updateRegistrationDetails(
                gender = gender
            )
            // Emitted last, so both GenderStore and the registration details already hold the
            // gender when the fragment advances.
            updateState(ShowMyProfileState.ShowMyProfileToGenderSaved)
        }
    }
}
