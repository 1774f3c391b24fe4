package com.aa.swipe.capturename.model

import com.aa.swipe.mvi.vm.MviAction

/** What the name step's page sends its view model. */
sealed class CaptureNameAction : MviAction() {
    data class OnNameChanged(val name: String) : CaptureNameAction()

    data object ContinueTapped : CaptureNameAction()
}
