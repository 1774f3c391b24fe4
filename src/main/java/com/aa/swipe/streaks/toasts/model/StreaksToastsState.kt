package com.aa.swipe.streaks.toasts.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * Which streak toast shows: the daily streak toast or the reward toast, each as an
 * android.view.View visibility. performHaptic asks for a haptic tick when a toast appears.
 */
sealed class StreaksToastsState(
    val streaksToastVisibility: Int,
    val rewardsToastVisibility: Int,
    val performHaptic: Boolean? = null,
) : MviState() {
    object StreaksDefault : StreaksToastsState(View.GONE, View.GONE)
    class StreaksToastShown(performHaptic: Boolean?) : StreaksToastsState(View.VISIBLE, View.GONE, performHaptic)
    object StreakToastHidden : StreaksToastsState(View.GONE, View.GONE)
    class StreaksRewardsToastShown(performHaptic: Boolean?) : StreaksToastsState(View.GONE, View.VISIBLE, performHaptic)
    object StreaksRewardsToastHidden : StreaksToastsState(View.GONE, View.GONE)
}
