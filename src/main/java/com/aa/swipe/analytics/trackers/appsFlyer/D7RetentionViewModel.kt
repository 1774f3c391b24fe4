/*
 * Sends a one-time D7_RETAINED_REGISTRATION event to AppsFlyer once InterstitialManager.daysSince
 * gives at least seven days since the stored new-user login time, then sets a preference flag so
 * later calls skip it.
 */
package com.aa.swipe.analytics.trackers.appsFlyer

import androidx.lifecycle.ViewModel
import com.aa.swipe.interstitial.InterstitialManager
import com.aa.swipe.util.AppPreferences
import analytics.AnalyticsEventBuilder

class D7RetentionViewModel(
    private val prefs: AppPreferences,
    private val appsFlyerEventTracker: AppsFlyerEventTracker
) : ViewModel() {

    companion object {
        const val D7: Int = 7
    }

    fun trackD7Retention() {
        val days = InterstitialManager.daysSince(prefs.getNewUserLoginTimestamp())
        // Uses >=, so a user first checked on day 9 still gets the event.
        if (days >= D7 && !prefs.isSentD7RetainedEvent()) {
            appsFlyerEventTracker.track(
                AnalyticsEventBuilder()
                    .setName("D7_RETAINED_REGISTRATION")
                    .build(),
            )

            prefs.setSentD7RetainedEvent(true)
        }
    }
}
