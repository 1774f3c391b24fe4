package com.aa.swipe.auth.model

import com.aa.swipe.mvi.vm.MviState

/**
 * What the sign-in scene shows (read by its data binding, SignInFragmentBinding). Until the view
 * model has loaded the configuration (Default) no sign-in button is shown.
 */
sealed class SignInState : MviState() {
    open fun isGoogleSignInVisible(): Boolean = false

    open fun isSmsRegButtonVisible(): Boolean = false

    open fun getSmsRegButtonText(): Int = 0

    open fun isSmsLoginButtonVisible(): Boolean = false

    open fun isNeedHelpButtonVisible(): Boolean = false

    data object Default : SignInState()

    data class Loaded(
        val titleResId: Int,
        val showGoogleSignInCta: Boolean,
        val showLoader: Boolean,
        val showSignInWithGoogleText: Boolean,
        val showBottomBar: Boolean,
    ) : SignInState() {
        override fun isGoogleSignInVisible(): Boolean = showGoogleSignInCta

        // The phone buttons give way to the loader while a sign-in is under way.
        override fun isSmsRegButtonVisible(): Boolean = !showLoader

        override fun getSmsRegButtonText(): Int = titleResId

        override fun isSmsLoginButtonVisible(): Boolean = !showLoader

        override fun isNeedHelpButtonVisible(): Boolean = showBottomBar
    }
}
