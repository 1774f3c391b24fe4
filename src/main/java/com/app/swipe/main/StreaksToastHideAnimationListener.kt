/*
 * When the daily streak toast's hide animation ends, applies the hidden state's visibility to the
 * toast view, then shows the daily streaks interstitial on the activity.
 */
package com.app.swipe.main

import android.view.View
import android.view.animation.Animation
import com.aa.swipe.interstitial.InterstitialType2
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.streaks.toasts.model.StreaksToastsState

class StreaksToastHideAnimationListener(
    private val view: View,
    private val state: MviState,
    private val activity: MainActivity
) :
    Animation.AnimationListener {
    override fun onAnimationStart(p0: Animation?) = Unit
    override fun onAnimationEnd(p0: Animation?) {
        // The state must be StreakToastHidden, or the cast throws ClassCastException.
        view.visibility =
            (state as StreaksToastsState.StreakToastHidden).streaksToastVisibility
        // Follows the visibility change.
        activity.showInterstitial(InterstitialType2.StreaksDaily)
    }

    override fun onAnimationRepeat(p0: Animation?) = Unit

}
