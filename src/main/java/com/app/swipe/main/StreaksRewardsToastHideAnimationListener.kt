/*
 * Once the streaks rewards toast hide animation finishes, applies the hidden state's visibility to
 * the toast view and asks the activity for the streaks reward interstitial.
 */
package com.app.swipe.main

import android.view.View
import android.view.animation.Animation
import com.aa.swipe.interstitial.InterstitialType2
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.streaks.toasts.model.StreaksToastsState

class StreaksRewardsToastHideAnimationListener(
    private val view: View,
    private val state: MviState,
    private val activity: MainActivity
) : Animation.AnimationListener {
    override fun onAnimationStart(p0: Animation?) = Unit
    override fun onAnimationEnd(p0: Animation?) {
        // The cast throws ClassCastException unless the state is StreaksRewardsToastHidden.
        view.visibility =
            (state as StreaksToastsState.StreaksRewardsToastHidden).rewardsToastVisibility
        // The interstitial is requested only after the view's visibility has been set.
        activity.showInterstitial(InterstitialType2.StreaksReward)
    }

    override fun onAnimationRepeat(p0: Animation?) = Unit
}
