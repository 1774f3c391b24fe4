package com.aa.swipe.selfie.capture.model

import com.aa.swipe.mvi.vm.MviState

sealed class CaptureSelfieVerificationState : MviState() {
    data object Loading : CaptureSelfieVerificationState()

    data object Success : CaptureSelfieVerificationState()
}
