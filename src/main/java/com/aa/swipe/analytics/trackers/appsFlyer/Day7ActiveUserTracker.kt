/*
 * Sends AppsFlyer events tied to the seventh day after signup, with the day count taken from the
 * signup date use case and InterstitialManager.daysSince. The active-user event is guarded by a
 * preference flag so it fires once. The like and message events have no flag, so each call on that
 * day sends them again.
 */
package com.aa.swipe.analytics.trackers.appsFlyer

import com.aa.swipe.interstitial.InterstitialManager
import com.aa.swipe.network.domains.profile.usecase.SignUpDateUseCase
import com.aa.swipe.util.AppPreferences
import analytics.AnalyticsEventBuilder

class Day7ActiveUserTracker(
    private val prefs: AppPreferences,
    private val appsFlyerEventTracker: AppsFlyerEventTracker,
    private val getUserSignUpDateUseCase: SignUpDateUseCase
) {
    companion object {
        private const val D7 = 7
    }

    /**
     * Returns true if exactly 7 days have passed since user registration (signup date).
     */
    private suspend fun isDay7Reached(): Boolean {
        val signUpTimestamp = getUserSignUpDateUseCase.fetchSignUpDate()
        val days = InterstitialManager.daysSince(signUpTimestamp)
        // Strict equality: a count of 6 or 8 returns false, so a user who is not seen on day 7
        // never gets these events.
        return days == D7
    }

    suspend fun trackDay7Active() {
        // The flag is checked first, so the suspend signup-date fetch is skipped once the event
        // has been sent.
        if (prefs.isSentD7ActiveUserEvent() || !isDay7Reached()) return

        appsFlyerEventTracker.track(
            AnalyticsEventBuilder()
                .setName("DAY_7_ACTIVE_USER")
                .build(),
        )

        prefs.setSentD7ActiveUserEvent(true)
    }

    suspend fun trackDay7ReceivedLike() {
        if (!isDay7Reached()) return

        appsFlyerEventTracker.track(
            AnalyticsEventBuilder()
                .setName("DAY_7_ACTIVE_USER_RECEIVED_LIKE")
                .build(),
        )
    }

    suspend fun trackDay7ReceivedMessage() {
        if (!isDay7Reached()) return

        appsFlyerEventTracker.track(
            AnalyticsEventBuilder()
                .setName("DAY_7_ACTIVE_USER_RECEIVED_MESSAGE")
                .build(),
        )
    }

    suspend fun trackDay7SentLike() {
        if (!isDay7Reached()) return

        appsFlyerEventTracker.track(
            AnalyticsEventBuilder()
                .setName("DAY_7_ACTIVE_USER_SENT_LIKE")
                .build(),
        )
    }
}
