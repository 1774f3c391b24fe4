/*
 * Maps each registration phase to a fixed set of Android View visibility values for the
 * creating-account, success, progress, error and retry views. The font flag is passed through
 * unchanged from each subclass's constructor.
 */
package com.aa.swipe.registeruser.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * The defaults equal the values Default and Registering pass, so those two states look identical
 * on screen and differ only by type.
 */
sealed class RegisterUserState(
    val creatingAccountVisibility: Int = View.VISIBLE,
    val successVisibility: Int = View.INVISIBLE,
    val progressVisibility: Int = View.VISIBLE,
    val errorVisibility: Int = View.GONE,
    val retryButtonVisibility: Int = View.GONE,
    val onboardingFontUpdatesEnabled: Boolean = false,
) : MviState() {
    /**
     * Success and Error hide progress with INVISIBLE, which keeps its layout space, while error
     * and retry use GONE, which removes it.
     */
    class Success(onboardingFontUpdatesEnabled: Boolean) :
        RegisterUserState(
            creatingAccountVisibility = View.INVISIBLE,
            successVisibility = View.VISIBLE,
            progressVisibility = View.INVISIBLE,
            errorVisibility = View.GONE,
            retryButtonVisibility = View.GONE,
            onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        )

    /**
     * Error is the only state that makes the retry button VISIBLE.
     */
    class Error(onboardingFontUpdatesEnabled: Boolean) :
        RegisterUserState(
            creatingAccountVisibility = View.INVISIBLE,
            successVisibility = View.INVISIBLE,
            progressVisibility = View.INVISIBLE,
            errorVisibility = View.VISIBLE,
            retryButtonVisibility = View.VISIBLE,
            onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        )

    class Default(onboardingFontUpdatesEnabled: Boolean) :
        RegisterUserState(
            creatingAccountVisibility = View.VISIBLE,
            successVisibility = View.INVISIBLE,
            progressVisibility = View.VISIBLE,
            errorVisibility = View.GONE,
            retryButtonVisibility = View.GONE,
            onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        )

    /**
     * Registering passes the same values as Default.
     */
    class Registering(onboardingFontUpdatesEnabled: Boolean) :
        RegisterUserState(
            creatingAccountVisibility = View.VISIBLE,
            successVisibility = View.INVISIBLE,
            progressVisibility = View.VISIBLE,
            errorVisibility = View.GONE,
            retryButtonVisibility = View.GONE,
            onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        )
}
