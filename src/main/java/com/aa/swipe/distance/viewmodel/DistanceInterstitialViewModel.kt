/*
 * Runs the distance interstitial dialog. When the dialog appears, onShown clears the prefs flag so
 * it is not shown again, then records a screen-viewed event. dismiss can log a dismiss tap, then
 * publishes a DISMISS_DIALOG command for the observing UI to act on. Tap events go through
 * AnalyticsUtil and the screen view goes through EventTrackingManager.
 */
package com.aa.swipe.distance.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.core.configuration.AppConfig
import com.aa.swipe.distance.model.DistanceInterstitialCommand
import com.aa.swipe.distance.model.DistanceInterstitialState
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Constants
import com.aa.swipe.util.Prefs
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys

@HiltViewModel
class DistanceInterstitialViewModel @Inject constructor(
    private val prefs: Prefs,
    private val eventTrackingManager: EventTrackingManager
) : ViewModel() {

    /**
     * Starts as NONE and is only ever changed to DISMISS_DIALOG by dismiss, through
     * setValueOnMain.
     */
    private val mDistanceInterstitialCommand = DefaultMutableLiveData(DistanceInterstitialCommand.NONE)
    val distanceInterstitialCommand: LiveData<DistanceInterstitialCommand> = mDistanceInterstitialCommand

    private val mDistanceInterstitialState = DefaultMutableLiveData(DistanceInterstitialState.DEFAULT)
    private val distanceInterstitialState: LiveData<DistanceInterstitialState> = mDistanceInterstitialState

    /**
     * Marks the interstitial as seen before tracking, so the flag is cleared even if tracking
     * throws.
     */
    fun onShown() {
        disableInterstitial()
        trackScreenViewed()
    }

    /**
     * Disable distance interstitial showing again by clearing whether user should see this interstitial
     */
    fun disableInterstitial() {
        // This is the only place here that writes the flag, and it only sets it to false.
        prefs.isSearchDistanceNotSeen = false
    }

    /**
     * Closes the Distance Interstitial dialog
     */
    fun dismiss(sendAnalytics: Boolean = true) {
        // Passing false closes the dialog without logging the dismiss tap.
        if (sendAnalytics) trackEvent(AnalyticsEvent.SEARCH_DISTANCE_DISMISSED_TAPPED)
        mDistanceInterstitialCommand.setValueOnMain(DistanceInterstitialCommand.DISMISS_DIALOG)
    }

    /**
     * Sends the given analytics event
     */
    fun trackEvent(eventType: AnalyticsEvent){
        // Every event sent here is tagged with the configured interstitial fragment name.
        AnalyticsUtil.logEventWithDefaults(AppConfig.config.distanceInterstitialFragmentName, eventType)

    }

    /**
     * Sends the screen viewed event
     */
    fun trackScreenViewed(){
        // SCREEN_ID and ORIGIN both get the fragment name, because the view is reported from the
        // interstitial itself.
        val dataMap = mutableMapOf<String, String>()
        dataMap[AnalyticsKeys.USER_ID] = Constants.prefsUserId
        dataMap[AnalyticsKeys.SCREEN_ID] = AppConfig.config.distanceInterstitialFragmentName
        dataMap[AnalyticsKeys.ORIGIN] = AppConfig.config.distanceInterstitialFragmentName

        // Send event
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder().setEventType(AnalyticsEvent.SCREEN_VIEWED).setData(dataMap).build()
        )
    }

}
