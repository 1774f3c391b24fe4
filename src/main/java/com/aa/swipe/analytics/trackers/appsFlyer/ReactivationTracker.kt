/*
 * Sends AppsFlyer reactivation and login events through EventTrackingManager when the compliance
 * manager allows it, measuring inactivity from a foreground time stored in preferences. When no
 * time is stored yet, the reference point falls back to the signup date read from the profile
 * service's auth history. Both entry points read the last active time before writing the new one,
 * so each visit is compared with the previous one.
 */
package com.aa.swipe.analytics.trackers.appsFlyer

import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.util.AppPreferences
import analytics.events.AnalyticsEvent
import java.util.concurrent.TimeUnit
import dagger.Lazy
import analytics.AnalyticsEventBuilder
import app.date.TimeUtils

/**
 * Tracks appsflyer_reactivation and appsflyer_login events.
 *
 * Reactivation: user returns after 28+ days of inactivity.
 * When both are due, reactivation is sent first, then login.
 */
class ReactivationTracker(
    private val prefs: AppPreferences,
    private val eventTrackingManager: EventTrackingManager,
    private val profileService: Lazy<AffinityProfileService>,
) {
    companion object {
        private const val KEY_LAST_FOREGROUND_DATE = "prefsLastForegroundDate"
        private val REACTIVATION_WINDOW_MILLIS = TimeUnit.DAYS.toMillis(28)
    }

    private fun isTrackingEnabled(): Boolean {
        return TrackingComplianceManager.isAppsflyerEnabled()
    }

    /**
     * Sends reactivation if due (28+ days inactive), then stores the foreground time.
     */
    suspend fun trackReactivation() {
        val now = System.currentTimeMillis()
        val lastActive = getLastActiveTimestamp()

        if (isReactivated(lastActive, now)) {
            trackEvent(AnalyticsEvent.APPSFLYER_REACTIVATION)
        }

        // Written even when tracking is disabled or nothing was sent, so the next call measures
        // from this visit.
        prefs.setLongForKey(KEY_LAST_FOREGROUND_DATE, now)
    }

    /**
     * Sends reactivation if due (28+ days inactive),
     * then always tracks appsflyer_login.
     */
    suspend fun onAppForeground() {
        val now = System.currentTimeMillis()
        val lastActive = getLastActiveTimestamp()

        if (isReactivated(lastActive, now)) {
            trackEvent(AnalyticsEvent.APPSFLYER_REACTIVATION)
        }

        trackEvent(AnalyticsEvent.APPSFLYER_LOGIN)

        prefs.setLongForKey(KEY_LAST_FOREGROUND_DATE, now)
    }

    /**
     * Returns true if 28+ days have passed since the last foreground activity.
     */
    fun isReactivated(lastActiveTimestamp: Long, now: Long): Boolean {
        // Needs strictly more than 2,419,200,000 ms: a gap of exactly 28 days returns false, and a
        // zero timestamp (no history) never counts.
        return lastActiveTimestamp > 0L && (now - lastActiveTimestamp) > REACTIVATION_WINDOW_MILLIS
    }

    private suspend fun fetchSignUpTimestamp(): Long {
        val result = profileService.get().fetchAuthHistory()
        // A failed call yields 0, which isReactivated treats as no history.
        if (!result.isSuccessful) return 0L
        val dates = result.data
        return parseTimestamp(dates?.getOrNull(1))
    }

    private fun parseTimestamp(date: String?): Long {
        if (date.isNullOrBlank()) return 0L
        // Tries an epoch-millis number first, then lenient UTC parsing, then strict parsing whose
        // exceptions become 0.
        date.toLongOrNull()?.let { return it }

        TimeUtils.parseUtcLenient(date)?.time?.let { return it }

        return runCatching { TimeUtils.parseUtc(date)?.time }.getOrNull() ?: 0L
    }

    private suspend fun getLastActiveTimestamp(): Long {
        val persisted = prefs.getLongOrDefault(KEY_LAST_FOREGROUND_DATE, 0L)
        if (persisted > 0L) return persisted
        return fetchSignUpTimestamp()
    }

    private fun trackEvent(event: AnalyticsEvent) {
        // Checked for each event, so a change in the compliance setting applies to the very next
        // send.
        if (!isTrackingEnabled()) return
        eventTrackingManager.track(AnalyticsEventBuilder().setName(event.name).build())
    }
}
