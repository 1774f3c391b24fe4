/*
 * Checks the visibility helpers of SignInState. The Default state shows no sign-in option at all.
 * A Loaded state built by the local helper shows or hides the phone, Google and need-help buttons
 * according to its flags.
 */
package com.aa.swipe.auth.model

import com.aa.swipe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sign-in scene's buttons follow SignInState (what SignInViewModel.updateSignInState emits). */
class SignInStateTest {

    /**
     * Builds a Loaded state whose title follows the Google flag: sign_in_title when Google is
     * shown, login_welcome otherwise. This is the same pairing the view-model test expects.
     * showSignInWithGoogleText is always false here.
     */
    private fun loaded(google: Boolean, loader: Boolean, bottomBar: Boolean) = SignInState.Loaded(
        titleResId = if (google) R.string.sign_in_title else R.string.login_welcome,
        showGoogleSignInCta = google,
        showLoader = loader,
        showSignInWithGoogleText = false,
        showBottomBar = bottomBar,
    )

    @Test
    fun noSignInOptionShowsBeforeTheConfigurationIsLoaded() {
        val state: SignInState = SignInState.Default
        assertFalse(state.isSmsRegButtonVisible())
        assertFalse(state.isSmsLoginButtonVisible())
        assertFalse(state.isGoogleSignInVisible())
        assertFalse(state.isNeedHelpButtonVisible())
    }

    @Test
    fun phoneButtonsGiveWayToTheLoaderAndGoogleFollowsItsCta() {
        // Signed out means no loader, with Google and the bottom bar on, and every button tested
        // here is visible.
        val signedOut = loaded(google = true, loader = false, bottomBar = true)
        assertTrue(signedOut.isSmsRegButtonVisible() && signedOut.isSmsLoginButtonVisible())
        assertTrue(signedOut.isGoogleSignInVisible() && signedOut.isNeedHelpButtonVisible())
        // With google true the title is sign_in_title, and the registration button text asserted
        // here equals it.
        assertEquals(R.string.sign_in_title, signedOut.getSmsRegButtonText())

        // With the loader on and Google and the bottom bar off, all four buttons are hidden.
        val signingIn = loaded(google = false, loader = true, bottomBar = false)
        assertFalse(signingIn.isSmsRegButtonVisible() || signingIn.isSmsLoginButtonVisible())
        assertFalse(signingIn.isGoogleSignInVisible() || signingIn.isNeedHelpButtonVisible())
    }
}
