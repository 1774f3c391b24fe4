/*
 * These are the navigation outcomes StreakFacade can publish: a daily interstitial with no
 * payload, or a toast or interstitial carrying the streak status or reward data it shows.
 */
package com.elvodex.streaks.facade

import com.aa.swipe.network.domains.streaks.model.Reward
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse

sealed class StreakNavigationEvent {
    data object ShowDailyInterstitial : StreakNavigationEvent()
    data class ShowDailyToast(val data: StreaksStatusResponse) : StreakNavigationEvent()
    data class ShowRewardInterstitial(val reward: Reward) : StreakNavigationEvent()
    data class ShowRewardToast(val data: StreaksStatusResponse) : StreakNavigationEvent()
}
