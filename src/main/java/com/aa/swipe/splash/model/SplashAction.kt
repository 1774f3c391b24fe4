/*
 * Actions the splash screen sends to its view model, as sealed subtypes.
 */
package com.aa.swipe.splash.model

import com.aa.swipe.mvi.vm.MviAction

sealed class SplashAction : MviAction() {

    object OnPostResume : SplashAction()

    /**
     * Carries only the request code of the returned activity result.
     */
    class OnActivityResult(val requestCode: Int) : SplashAction()
}
