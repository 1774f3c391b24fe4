/*
 * Defines the events the interstitial's MVI view model can receive, from user taps to the bomb
 * timer running out; each subclass carries only the data its handler needs.
 */
package com.aa.swipe.swlyalc.swiperinterstitial.model

import android.app.Activity
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swlyalc.alcbomb.view.AlcBombInjectable
import kotlin.jvm.JvmStatic

sealed class SwlyALCInterstitialAction : MviAction() {

    class DismissClicked(val fromInterstitial: Boolean) : SwlyALCInterstitialAction()
    class PurchaseClicked(val activity: Activity) : SwlyALCInterstitialAction()

    class OnTimerClicked(val state: AlcBombInjectable.BombTimerState) : SwlyALCInterstitialAction()
    data class DatingIntentChanged(val newSearchMode: SearchMode) : SwlyALCInterstitialAction()
    /**
     * Declared as a data object because this event carries no data, so one shared instance serves
     * every dispatch.
     */
    data object OnTimerFinished : SwlyALCInterstitialAction()

    companion object {
        /**
         * Makes the factory a static method so Java callers can build a DismissClicked without
         * going through Companion.
         */
        @JvmStatic
        fun getDismissClickedAction(fromInterstitial: Boolean): DismissClicked {
            return DismissClicked(fromInterstitial)
        }
    }
}
