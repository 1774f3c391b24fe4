/*
 * Splash screen states; Loading is the one state this file declares.
 */
package com.aa.swipe.splash.model

import com.aa.swipe.mvi.vm.MviState

sealed class SplashState : MviState() {

    object Loading : SplashState()
}
