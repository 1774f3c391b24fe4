/*
 * Commands the splash flow emits. LaunchSecurityProviderModal carries an int code, and
 * NavigateToRoute carries the NavigationTag destination to open.
 */
package com.aa.swipe.v3.splash.presentation

import com.aa.swipe.v3.navigation.NavigationTag
import com.aa.swipe.mvi.vm.MviCommand

sealed class SplashEffect : MviCommand() {
    data object Finish : SplashEffect()

    data class LaunchSecurityProviderModal(
        val code: Int,
    ) : SplashEffect()

    data object LaunchSignIn : SplashEffect()

    data object LaunchOnboarding : SplashEffect()

    data object LaunchLegacyOnboarding : SplashEffect()

    data class NavigateToRoute(
        val route: NavigationTag,
    ) : SplashEffect()
}
