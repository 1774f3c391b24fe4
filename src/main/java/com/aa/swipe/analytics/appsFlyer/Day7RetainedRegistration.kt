/*
 * Sends D7_RETAINED_REGISTRATION through the AppsFlyer tracker once
 * DetermineInterstitialHelper.daysSince reports at least seven days since the new user's stored
 * login timestamp. A Prefs flag marks the send, so repeated calls do nothing before the threshold
 * or after the flag is set.
 */
package com.aa.swipe.analytics.appsFlyer

import androidx.lifecycle.ViewModel
import com.aa.swipe.interstitial.DetermineInterstitialHelper
import com.aa.swipe.util.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import com.aa.swipe.analytics.trackers.appsFlyer.AppsFlyerEventTracker
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder

@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class Day7RetainedRegistration @Inject constructor(
    private val prefs: Prefs,
    val appsFlyerEventTracker: AppsFlyerEventTracker
) : ViewModel() {

            companion object {
                const val D7 = 7
            }

    fun trackD7RetainedRegistration() {
        val daysSinceLogin = DetermineInterstitialHelper.daysSince(prefs.newUserLoginTimestamp)

        // Send the event once, when at least D7 days have passed
        if (daysSinceLogin >= D7 && !prefs.isSentD7RetainedEvent) {
            val event = AnalyticsEventBuilder().setEvent(AnalyticsEvent.D7_RETAINED_REGISTRATION).build()
            appsFlyerEventTracker.trackEvent(event)
            // The flag is set only after trackEvent returns, so if tracking throws, it stays clear
            // and a later call tries again.
            prefs.isSentD7RetainedEvent = true
        }
    }
}
