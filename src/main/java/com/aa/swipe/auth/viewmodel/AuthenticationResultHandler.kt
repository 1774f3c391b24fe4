/*
 * Turns an AuthenticatorResult into a UI outcome for the hosting activity. Failures show a toast
 * and close the activity, while main, blocked and RSO results start the matching screen and finish
 * the current one; onboarding is left to subclasses. Each path guards against a null activity, so
 * without one no screen is started.
 */
package com.aa.swipe.auth.viewmodel

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.aa.swipe.blocked.BlockedActivity
import com.aa.swipe.blocked.RSOActivity
import com.aa.swipe.main.MainActivity
import com.aa.swipe.model.User
import com.aa.swipe.nav.option.SwipeNavMenuOption
import logging.Logger

public open class AuthenticationResultHandler(public val activity: Activity?) {

    /**
     * Left empty so subclasses can react to onboarding; by default the result is dropped.
     */
    public open fun onOnboardingComplete(isNewUser: Boolean, user: User) {
        // Do nothing
    }

    public open fun navigateToMain() {
        // The comparison is true only for a non-null activity that is not finishing, and it lets
        // activity be used as non-null below.
        if (activity?.isFinishing == false) {
            activity.startActivity(
                MainActivity.createIntent(
                    activity,
                    SwipeNavMenuOption.Swiper,
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
            // Called right after startActivity so the switch to the main screen fades.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            activity.finish()
        }
    }

    public open fun navigateToRso(targetId: String) {
        if (activity?.isFinishing == false) {
            activity.startActivity(RSOActivity.createIntent(activity, targetId))
            activity.finish()
        }
    }

    public open fun navigateToBlocked(targetId: String) {
        if (activity?.isFinishing == false) {
            activity.startActivity(BlockedActivity.createIntent(activity, targetId))
            activity.finish()
        }
    }

    public open fun handleError(reason: String) {
        showErrorToast(
                source = "Authentication error",
                error = reason,
                e = null
        )
        activity?.finish()
    }

    public fun showErrorToast(source: String, error: String, e: Exception?) {
        // Logging happens even when no toast can be shown.
        e?.let {
            Logger.error(source, e.message, e)
        }
        if (activity != null && activity.isFinishing.not()) {
            // For example, the reason timeout gives Authentication error: timeout.
            val errorMessage = "$source: $error"
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    public open fun handleResult(authenticatorResult: AuthenticatorResult) {
        when (authenticatorResult) {
            is FailedAuthenticatorResult -> handleError(authenticatorResult.reason)
            is MainAuthenticatorResult -> navigateToMain()
            is OnboardingAuthenticatorResult -> onOnboardingComplete(authenticatorResult.isNewUser, authenticatorResult.user)
            is BlockedAuthenticatorResult -> navigateToBlocked(authenticatorResult.targetId)
            is RSOAuthenticatorResult -> navigateToRso(authenticatorResult.targetId)
        }
    }
}
