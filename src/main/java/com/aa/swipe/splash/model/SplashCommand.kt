/*
 * One-off commands from the splash view model: retry initialisation, go to onboarding, home, or
 * login, or finish with an optional message.
 */
package com.aa.swipe.splash.model

import com.aa.swipe.mvi.vm.MviCommand
import com.app.swipe.nav.option.NavMenuItem

sealed class SplashCommand : MviCommand() {
    object RetryInit : SplashCommand()

    class ProceedToOnboarding(private val newUser: Boolean) : SplashCommand()

    /**
     * initialState selects the navigation menu item that home opens on.
     */
    class ProceedToHome(val initialState: NavMenuItem) : SplashCommand()

    object ProceedToLogin : SplashCommand()

    class Finish(val message: String?) : SplashCommand()
}
