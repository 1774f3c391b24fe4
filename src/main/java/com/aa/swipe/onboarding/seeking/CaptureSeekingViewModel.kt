/*
 * Holds the seeking-gender choice in LiveData that the fragment and its data-bound layout read. It
 * also holds whether the both option is offered, a value read once from app behavior configuration
 * when the view model is created.
 */
package com.aa.swipe.onboarding.seeking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.util.GenderValidator
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.aa.swipe.core.configuration.AppBehaviorAccessor

@HiltViewModel
class CaptureSeekingViewModel @Inject constructor() : ViewModel() {

    val seekingGender = MutableLiveData<Gender>()

    val displaySeekingGenderBothOption = AppBehaviorAccessor.appBehavior.isBothGendersEnabled()

    fun hasSeekingGender() = seekingGender.value != null


    /**
     * The stored value is whatever GenderValidator resolves from the user's gender and the prior
     * seeking value, not either input directly.
     */
    fun updateSeekingGender(genderVal: Gender?, seekingGenderVal: Gender?) {
        val resolvedGender = GenderValidator.resolveSeekingGender(genderVal, seekingGenderVal)
        seekingGender.setValueOnMain(resolvedGender)
    }
}
