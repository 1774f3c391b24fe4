package com.aa.swipe.auth.google.model

import com.aa.swipe.mvi.vm.MviState

/** Whether a Google sign-in is under way (SignInActivity shows its progress indicator). */
sealed class GoogleAuthState : MviState() {
    data object Default : GoogleAuthState()

    data object Loading : GoogleAuthState()
}
