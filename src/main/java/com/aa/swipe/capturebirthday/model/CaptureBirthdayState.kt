/*
 * Defines the birthday-capture screen states. Each state fixes whether the loading indicator is
 * visible and whether Continue is enabled, and each one passes the font-update flag through
 * unchanged.
 */
package com.aa.swipe.capturebirthday.model

import android.view.View
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.mvi.vm.MviState

@Suppress("LongParameterList")
sealed class CaptureBirthdayState(
    val loadingVisibility: Int,
    val continueEnabled: Boolean,
    val onboardingFontUpdatesEnabled: Boolean = false,
) : MviState() {
    /**
     * This is the only state that shows the loading indicator. Continue is disabled while it is
     * shown.
     */
    class Loading(onboardingFontUpdatesEnabled: Boolean) :
        CaptureBirthdayState(
            loadingVisibility = View.VISIBLE,
            continueEnabled = false,
            onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        )

    /**
     * The indicator is hidden, but Continue stays disabled.
     */
    class Loaded(onboardingFontUpdatesEnabled: Boolean) :
        CaptureBirthdayState(
            loadingVisibility = View.GONE,
            continueEnabled = false,
            onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        )

    /**
     * Continue is enabled here, the same as in Filled.
     */
    class InsufficientBirthday(onboardingFontUpdatesEnabled: Boolean) :
        CaptureBirthdayState(
            loadingVisibility = View.GONE,
            continueEnabled = true,
            onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        )

    class Filled(onboardingFontUpdatesEnabled: Boolean) :
        CaptureBirthdayState(
            loadingVisibility = View.GONE,
            continueEnabled = true,
            onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        )

    /**
     * Carries an error string for the view, while Continue stays enabled.
     */
    class InvalidBirthday(val error: String, onboardingFontUpdatesEnabled: Boolean) :
        CaptureBirthdayState(
            loadingVisibility = View.GONE,
            continueEnabled = true,
            onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        )

    /**
     * This is the only state whose Continue flag is not fixed. It is read from the global app
     * behavior when the object is constructed, so later changes to that setting do not affect a
     * Success instance that already exists.
     */
    class Success(onboardingFontUpdatesEnabled: Boolean) :
        CaptureBirthdayState(
            loadingVisibility = View.GONE,
            continueEnabled = AppBehaviorAccessor.appBehavior.isContinueEnabled,
            onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        )
}
