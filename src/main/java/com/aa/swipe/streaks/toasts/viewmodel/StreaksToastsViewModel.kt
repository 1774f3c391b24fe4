/*
 * Turns streak navigation events from the facade into toast state changes and UI commands. The
 * collector started in init takes each non-null event, clears it on the facade, then either
 * dispatches an interstitial command or passes the status payload to handleStatusResponse. That
 * method shows a reward toast when the payload carries a reward, otherwise a streak toast with a
 * week of day items, and then launches the refresh use case. Each toast hides itself after a fixed
 * delay on viewModelScope, and the last reward type is kept so a later tap knows where to
 * navigate.
 */
package com.aa.swipe.streaks.toasts.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.streaks.model.Reward
import com.aa.swipe.network.domains.streaks.model.Streak
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import com.aa.swipe.streaks.domain.RefreshStreaksUseCase
import com.aa.swipe.streaks.toasts.model.StreaksToastsAction
import com.aa.swipe.streaks.toasts.model.StreaksToastsCommand
import com.aa.swipe.streaks.toasts.model.StreaksToastsState
import com.elvodex.streaks.facade.StreakFacade
import com.elvodex.streaks.facade.StreakNavigationEvent
import analytics.events.AnalyticsEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import com.aa.swipe.network.domains.streaks.model.RewardType
import streakday.StreakDayItem
import analytics.AnalyticsEventBuilder

class StreaksToastsViewModel(
    private val streaksFacade: StreakFacade,
    private val postStreaksDisplayed: RefreshStreaksUseCase,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<StreaksToastsState>(StreaksToastsState.StreaksDefault) {
    companion object {
        /**
         * Delays in milliseconds before the streak toast (5 s) and the reward toast (7 s) are
         * hidden.
         */
        private const val STREAKS_TIMER = 5000L
        private const val REWARDS_TIMER = 7000L
        /**
         * Number of day items a streak week is padded up to.
         */
        private const val STREAK_LENGTH = 7
    }

    init {
        // Collection lasts as long as viewModelScope, so events keep being handled until the view
        // model is cleared.
        viewModelScope.launch {
            streaksFacade.navigationEvent.filterNotNull().collect(StreaksFacadeCollector())
        }
    }

    /**
     * Written only when a status response has a reward, so it holds the most recent reward type
     * and stays null until then.
     */
    private var rewardsType: RewardType? = null

    private suspend fun handleFacadeState(event: StreakNavigationEvent) {
        streaksFacade.clearNavigationEvent()
        when (event) {
            is StreakNavigationEvent.ShowDailyInterstitial -> dispatchCommand(StreaksToastsCommand.ShowDailyInterstitial)
            is StreakNavigationEvent.ShowRewardInterstitial -> dispatchCommand(
                StreaksToastsCommand.ShowRewardInterstitial(
                    event.reward,
                ),
            )

            is StreakNavigationEvent.ShowDailyToast -> handleStatusResponse(event.data)
            is StreakNavigationEvent.ShowRewardToast -> handleStatusResponse(event.data)
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            StreaksToastsAction.HideStreaksToasts -> updateState(StreaksToastsState.StreaksDefault)
            StreaksToastsAction.RewardsToastClicked -> {
                // A local copy gives the when a single value to check, since the field can change
                // between reads.
                val rewardsType = rewardsType
                when (rewardsType) {
                    // Only these three types hide the reward toast and open the profile; any other
                    // type, or null, opens spotlights and leaves the state as it is.
                    RewardType.TopSpot,
                    RewardType.LikePlus,
                    RewardType.Note,
                    -> {
                        updateState(StreaksToastsState.StreaksRewardsToastHidden)
                        dispatchCommand(StreaksToastsCommand.NavigateToProfile)
                    }

                    else -> dispatchCommand(StreaksToastsCommand.NavigateToSpotlights)
                }
            }

            StreaksToastsAction.PostStreakLogin -> streaksFacade.runPostStreakLogin()
        }
    }

    fun buildStreakDayItems(streak: Streak): MutableList<StreakDayItem> {
        val streakDays = mutableListOf<StreakDayItem>()
        // Example: streakDayAchieved 3 with startCount 10 gives active days 10, 11, 12, then
        // inactive days 13 to 16, seven in all; above 7 achieved days the delta is negative and no
        // padding is added.
        val dayDelta = STREAK_LENGTH - streak.streakDayAchieved

        repeat(streak.streakDayAchieved) { index ->
            streakDays.add(StreakDayItem(day = streak.startCount + index, isActive = true))
        }

        // Pads the week with the upcoming, not yet achieved days
        repeat(dayDelta) {
            // Padding builds on the last item, so when no day is achieved the list stays empty.
            streakDays.lastOrNull()?.let {
                val streakDayItem =
                    StreakDayItem(day = it.day + 1, isActive = false)
                streakDays.add(streakDayItem)
            }
        }

        return streakDays
    }

    fun handleStatusResponse(data: StreaksStatusResponse) {
        val rewards = data.reward
        val haptic = data.haptic

        // The reward branch leaves the day items unbuilt; only the streak branch sets up the
        // adapter.
        if (rewards != null) {
            rewardsType = rewards.rewardType
            setupRewardToast(rewards)
            showRewardToast(data, haptic)
        } else {
            setupStreakAdapter(data.streak, buildStreakDayItems(data.streak))
            showStreakToast(haptic)
        }

        // Runs after either branch, so every handled status response is followed by a refresh.
        viewModelScope.launch {
            postStreaksDisplayed.refresh()
        }
    }

    fun setupStreakAdapter(
        streak: Streak,
        streakItems: List<StreakDayItem>,
    ) {
        // dispatchCommand is called inside a coroutine launched on viewModelScope, so this method
        // returns before the command is sent.
        viewModelScope.launch {
            dispatchCommand(StreaksToastsCommand.SetupStreaksToastAdapter(streak, streakItems))
        }
    }

    fun setupRewardToast(
        reward: Reward,
    ) {
        viewModelScope.launch {
            dispatchCommand(StreaksToastsCommand.SetupRewardToast(reward))
        }
    }

    fun showRewardToast(
        streaksResponse: StreaksStatusResponse,
        performHaptic: Boolean?,
    ) {
        // The displayed event is tracked at once, while the finished event below is only sent
        // after the 7 s hide.
        trackEvent(AnalyticsEvent.STREAKS_REWARDS_TOAST_DISPLAYED)
        updateState(StreaksToastsState.StreaksRewardsToastShown(performHaptic))
        viewModelScope.launch {
            delay(REWARDS_TIMER)
            updateState(StreaksToastsState.StreaksRewardsToastHidden)
            val map = mutableMapOf<String, String>()
            map["StreakCount"] = streaksResponse.streak.streakDayAchieved.toString()
            // Falls back to an empty string when the response has no reward.
            map["RewardType"] = streaksResponse.reward?.rewardType?.name ?: ""
            eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .setName("STREAKS_REWARDS_TOAST_FINISHED")
                    .setParams(map)
                    .build(),
            )
        }
    }

    /**
     * Unlike the reward toast, no finished event is tracked when this toast hides.
     */
    fun showStreakToast(performHaptic: Boolean?) {
        trackEvent(AnalyticsEvent.STREAKS_TOAST_DISPLAYED)
        updateState(StreaksToastsState.StreaksToastShown(performHaptic))
        viewModelScope.launch {
            delay(STREAKS_TIMER)
            updateState(StreaksToastsState.StreakToastHidden)
        }
    }

    private fun trackEvent(analyticsEvent: AnalyticsEvent) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(analyticsEvent.name)
                .build(),
        )
    }

    /**
     * Adapts the facade's flow to handleFacadeState, and as an inner class it can reach the view
     * model's members.
     */
    private inner class StreaksFacadeCollector : FlowCollector<StreakNavigationEvent> {
        override suspend fun emit(value: StreakNavigationEvent) {
            handleFacadeState(value)
        }
    }
}
