/*
 * Holds the intro interstitial's analytics data and its command state. onGetStarted and dismiss
 * each pass a debounce check, track an analytics event, then post a command to the LiveData the
 * fragment observes.
 */
package com.aa.swipe.tmg.ui.introinterstitial

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.util.Constants
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import javax.inject.Inject

@HiltViewModel
class LiveStreamIntroInterstitialViewModel @Inject constructor(
    private val eventTrackingManager: EventTrackingManager
) : ViewModel() {
    /**
     * Starts at Default so a new observer receives a value that triggers no action.
     */
    private val mCommand = DefaultMutableLiveData<LiveStreamIntroInterstitialCommand>(LiveStreamIntroInterstitialCommand.Default)
    val command: LiveData<LiveStreamIntroInterstitialCommand> = mCommand

    /**
     * Built once when the ViewModel is created, so the reported user id is whatever Constants held
     * at that moment.
     */
    private val analyticsMap: Map<String, String> = mapOf(
        AnalyticsKeys.USER_ID to Constants.prefsUserId,
        AnalyticsKeys.SCREEN_ID to LiveStreamIntroInterstitialFragment::class.java.simpleName
    )

    fun onGetStarted() {
        // Both methods pass the same key, the fragment's simple name, and return without tracking
        // or emitting when the check fails.
        if (!ClickDebouncer.isClickAllowed(LiveStreamIntroInterstitialFragment::class.java.simpleName)) {
            return
        }
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.TMG_INTRO_GET_STARTED_CTA_TAPPED)
                .setParams(analyticsMap)
                .build()
        )
        mCommand.setValueOnMain(LiveStreamIntroInterstitialCommand.GoToLiveStreaming)
    }

    fun dismiss() {
        if (!ClickDebouncer.isClickAllowed(LiveStreamIntroInterstitialFragment::class.java.simpleName)) {
            return
        }
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.TMG_INTRO_DISMISSED)
                .setParams(analyticsMap)
                .build()
        )
        // Dismiss makes the fragment pop itself, and the event is tracked before the command is
        // posted.
        mCommand.setValueOnMain(LiveStreamIntroInterstitialCommand.Dismiss)
    }
}
