package com.aa.swipe.onboarding.intent.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureIntentAction : MviAction() {
    data object ContinueButtonSelected : CaptureIntentAction()

    data object SkipButtonSelected : CaptureIntentAction()

    data object DismissButtonSelected : CaptureIntentAction()

    data object DoneButtonSelected : CaptureIntentAction()

    data class IntentOptionSelected(val selectedOption: ProfileSettingOption) : CaptureIntentAction()

    /** checkedId: the checked radio's id, matched against the options' values. */
    data class EducationButtonSelected(val checkedId: Int) : CaptureIntentAction()

    companion object {
        /** The education radio group's change, as its data binding builds it. */
        @JvmStatic
        fun getEducationButtonSelectedAction(checkedId: Int): CaptureIntentAction = EducationButtonSelected(checkedId)
    }
}
