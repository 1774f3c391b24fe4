/*
 * Turns an AuthenticatorResult into a screen change on the given Activity. handleResult tests the
 * result against each known subtype and calls the matching open method, so subclasses can override
 * single outcomes. A failure shows a toast and finishes the activity. Main, blocked and RSO
 * results start their activity and finish the current one, while onboarding does nothing unless
 * overridden. With a null activity no navigation, toast or finish happens.
 */
package com.aa.swipe.auth

import android.app.Activity
import android.widget.Toast
import com.aa.swipe.blocked.BlockedActivity
import com.aa.swipe.blocked.RSOActivity
import com.aa.swipe.main.MainActivity
import com.aa.swipe.model.User
import com.aa.swipe.nav.option.SwipeNavMenuOption
import logging.util.Logger

/**
 * Authentication result handler
 */
open class AuthenticationResultHandler(private val activity: Activity?) {

    /**
     * A null exception means nothing is logged, only the toast is shown. finish is called even if
     * the activity is already finishing.
     */
    open fun handleFailure(reason: String) {
        reportError("Authentication error", reason, null)
        activity?.finish()
    }

    open fun openMain() {
        activity?.let {
            // Skips navigation entirely when the activity is already finishing.
            if (!it.isFinishing) {
                it.startActivity(MainActivity.createIntent(it, SwipeNavMenuOption.Swiper))
                // The fade applies to the launch just started, so it has to follow startActivity.
                it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                it.finish()
            }
        }
    }

    /**
     * Empty by default, so onboarding results are ignored unless a subclass overrides this.
     */
    open fun onOnboarding(isNewUser: Boolean, user: User) {

    }

    open fun openBlocked(targetId: String) {
        activity?.let {
            if (!it.isFinishing) {
                it.startActivity(BlockedActivity.createIntent(it, targetId))
                it.finish()
            }
        }
    }

    open fun openRso(targetId: String) {
        activity?.let {
            if (!it.isFinishing) {
                it.startActivity(RSOActivity.createIntent(it, targetId))
                it.finish()
            }
        }
    }

    /**
     * The checks are separate ifs, not else-ifs, and a result of none of these types is silently
     * ignored.
     */
    open fun handleResult(authenticatorResult: AuthenticatorResult) {
        if (authenticatorResult is FailedAuthenticatorResult) {
            handleFailure(authenticatorResult.reason);
        }
        if (authenticatorResult is MainAuthenticatorResult) {
            openMain()
        }
        if (authenticatorResult is OnboardingAuthenticatorResult) {
            onOnboarding(
                authenticatorResult.isNewUser,
                authenticatorResult.user
            )
        }
        if (authenticatorResult is BlockedAuthenticatorResult) {
            openBlocked(authenticatorResult.targetId)
        }
        if (authenticatorResult is RSOAuthenticatorResult) {
            openRso(authenticatorResult.targetId)
        }
    }

    /**
     * Logging happens only when an exception is passed. The toast reads "source: error", for
     * example "Authentication error: timeout", and a null error shows as "null".
     */
    fun reportError(source: String, error: String?, e: Exception?) {
        if (e != null)
            Logger.error(source, e.message, e)

        activity?.let {
            if (!it.isFinishing)
                Toast.makeText(it, "$source: ${error}", Toast.LENGTH_LONG).show()
        }
    }
}
