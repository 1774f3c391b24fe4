/*
 * Defines the one-shot commands a streaks toast screen can receive: setting up a reward toast or
 * the day-list adapter from a streak and its day items, showing reward or daily interstitials, and
 * navigating to spotlights or profile.
 */
package com.aa.swipe.streaks.toasts.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.streaks.model.Reward
import com.aa.swipe.network.domains.streaks.model.Streak
import streakday.StreakDayItem

sealed class StreaksToastsCommand : MviCommand() {
    class SetupRewardToast(val reward: Reward) : StreaksToastsCommand()
    class SetupStreaksToastAdapter(val streak: Streak, val items: List<StreakDayItem>) : StreaksToastsCommand()
    class ShowRewardInterstitial(val reward: Reward) : StreaksToastsCommand()
    data object ShowDailyInterstitial : StreaksToastsCommand()
    data object NavigateToSpotlights : StreaksToastsCommand()
    data object NavigateToProfile : StreaksToastsCommand()
}
