package com.aa.swipe.capturename.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class CaptureNameCommand : MviCommand() {
    /** The name is accepted and kept for the registration: the flow moves on. */
    data object LoadNextOnboardingState : CaptureNameCommand()
}
