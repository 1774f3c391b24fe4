package com.aa.swipe.auth.model

import com.aa.swipe.mvi.vm.MviCommand

/** One-off navigation requests of the sign-in screen, carried out by SignInActivity. */
sealed class SignInCommand : MviCommand() {
    data object SignInWithSms : SignInCommand()

    data object SignInWithGoogle : SignInCommand()
}
