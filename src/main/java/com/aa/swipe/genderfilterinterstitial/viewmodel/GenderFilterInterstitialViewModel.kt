/*
 * Turns the gender filter interstitial's user actions into analytics events, a preference write
 * and one-shot commands for the screen. For each action, handleAction tracks an event first and
 * then either records that the interstitial was shown or dispatches a dismiss or try-now command.
 * This class never moves the state past Default.
 */
package com.aa.swipe.genderfilterinterstitial.viewmodel

import analytics.AnalyticsEventBuilder
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.genderfilterinterstitial.model.GenderFilterInterstitialAction
import com.aa.swipe.genderfilterinterstitial.model.GenderFilterInterstitialCommand
import com.aa.swipe.genderfilterinterstitial.model.GenderFilterInterstitialState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.util.AppPreferences
import analytics.events.AnalyticsEvent
import kotlinx.coroutines.Job

internal class GenderFilterInterstitialViewModel(
    private val eventTrackingManager: EventTrackingManager,
    private val prefs: AppPreferences
) : MviViewModel<GenderFilterInterstitialState>(GenderFilterInterstitialState.Default) {

    /**
     * Wraps the enum's name as the event type of a new analytics event; handleAction drops the
     * returned Job, so it never waits for tracking to finish.
     */
    private fun trackEvent(event: AnalyticsEvent): Job {
        val customEvent = AnalyticsEventBuilder()
            .setEventType(event.name)
            .build()

        return eventTrackingManager.track(customEvent)
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            // Only records the shown flag in preferences; no command is sent, so the screen stays
            // up.
            GenderFilterInterstitialAction.OnVisible -> {
                trackEvent(AnalyticsEvent.GENDER_FILTER_VIEWED)
                prefs.setGenderFilterInterstitialShown(true)
            }
            // Tracking comes before the dispatch so the event is queued before the screen is told
            // to close.
            GenderFilterInterstitialAction.Dismissed -> {
                trackEvent(AnalyticsEvent.GENDER_FILTER_DISMISSED)
                dispatchCommand(GenderFilterInterstitialCommand.DismissGenderFilterInterstitial)
            }
            GenderFilterInterstitialAction.TryNowClicked -> {
                trackEvent(AnalyticsEvent.GENDER_FILTER_CTA_CLICKED)
                dispatchCommand(GenderFilterInterstitialCommand.TryGenderFilter)
            }
        }
    }
}
