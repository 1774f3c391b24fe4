package com.aa.swipe.auth.model

import com.aa.swipe.mvi.vm.MviAction

/** Taps on the sign-in scene's buttons, sent by its data binding to SignInViewModel. */
sealed class SignInAction : MviAction() {
    data object SmsSignInTapped : SignInAction()

    data object GoogleSignInTapped : SignInAction()
}
