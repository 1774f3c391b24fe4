/*
 * Collects a gender choice from radio buttons and sends it to the user update repository,
 * reporting progress through `showMyProfileState`. `setUserId` must be called before
 * `submitProfile`, and a recognised radio id must have reached `onGenderChecked`; otherwise the
 * lateinit or notNull property throws when read. `submitProfile` posts Loading, then `updateUser`
 * launches a coroutine that builds the DTO, calls the repo and posts either success or failure.
 */
package com.aa.swipe.onboarding.gender.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.onboarding.gender.model.ShowMyProfileState
import com.aa.swipe.onboarding.main.repo.UserUpdateRepo
import com.aa.swipe.util.setValueOnMain
import com.aa.swipe.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import kotlin.properties.Delegates

@HiltViewModel
class ShowMyProfileViewModel @Inject constructor(
    private val userUpdateRepo: UserUpdateRepo,
) : ViewModel() {
    private lateinit var userId: String
    private val mutableShowMyProfileState = DefaultMutableLiveData<ShowMyProfileState>(ShowMyProfileState.Default())
    val showMyProfileState: LiveData<ShowMyProfileState> = mutableShowMyProfileState

    /**
     * Has no initial value, so reading it before a matching radio id arrives throws
     * IllegalStateException.
     */
    var chosenGender by Delegates.notNull<Int>()

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun submitProfile() {
        mutableShowMyProfileState.setValueOnMain(ShowMyProfileState.Loading())
        updateUser()
    }

    fun onGenderChecked(checkedId: Int) {
        when (checkedId) {
            R.id.show_my_profile_men_radio_button -> chosenGender = Gender.MALE.value
            R.id.show_my_profile_women_radio_button -> chosenGender = Gender.FEMALE.value
        }
        // Posted even when `checkedId` matches neither button and `chosenGender` stays unchanged.
        mutableShowMyProfileState.setValueOnMain(ShowMyProfileState.GenderSelected())
    }

    fun updateUser() {
        viewModelScope.launch {
            val userUpdateDTO = UserUpdateDTO(userId)
            // Maps between the two Gender types through the numeric value; if `findByValue`
            // returns null, the DTO is sent with no gender set.
            Gender.findByValue(chosenGender)?.let {
                userUpdateDTO.gender = com.aa.swipe.network.domains.profile.model.Gender.fromValue(it.value)
            }
            val result = userUpdateRepo.updateUser(userUpdateDTO)
            if (result.isSuccess) {
                Logger.log("Updated user")
                mutableShowMyProfileState.setValueOnMain(ShowMyProfileState.UserUpdateSuccess())
            } else {
                mutableShowMyProfileState.setValueOnMain(ShowMyProfileState.UserUpdateFailed())
            }
        }
    }
}
