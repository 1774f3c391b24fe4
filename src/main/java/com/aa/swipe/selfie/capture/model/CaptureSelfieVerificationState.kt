package com.aa.swipe.selfie.capture.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

sealed class CaptureSelfieVerificationState : MviState() {
    /** The selfie screen's progress bar (ActivityCaptureSelfieBinding) shows while the state is Loading. */
    val loadingVisibility: Int
        get() = if (this is Loading) View.VISIBLE else View.GONE

    data object Loading : CaptureSelfieVerificationState()

    data object Success : CaptureSelfieVerificationState()
}
