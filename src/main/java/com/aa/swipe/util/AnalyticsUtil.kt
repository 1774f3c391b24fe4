package com.aa.swipe.util

import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import com.aa.swipe.swly.SwlyAnalyticsNavCountDisplayHelper
import com.aa.swipe.analytics.domain.EventTrackingManager

/**
 * Helper class to track analytics events
 */
object AnalyticsUtil {

    /**
     * Logs an analytics event
     *
     * @param origin - Fragment/Activity class name of the origin of the event
     * @param eventType - Type of the event
     * @param dataPairs - Map of optional parameters to go with the event
     */
    @JvmOverloads
    fun logEvent(
        origin: String,
        eventType: AnalyticsEvent,
        dataPairs: Map<String, String>? = null
    ) {
        // Copies into a fresh map, so the caller's dataPairs is never modified.
        val params = mutableMapOf<String, String>()
        if (dataPairs != null) {
            params.putAll(dataPairs)
        }
        // Set after putAll, so this origin always overrides any ORIGIN entry passed in dataPairs.
        params[AnalyticsKeys.ORIGIN] = origin
        val event = AnalyticsEventBuilder()
            .setEvent(eventType)
            .setParams(params)
            .build()

        EventTrackingManager.getInstance().track(event)
    }

    /**
     * Logs an analytics event for a given user
     *
     * @param origin - Fragment/Activity class name of the origin of the event
     * @param eventType - Type of the event
     * @param userId - Id of the user who generated the event
     */
    @JvmOverloads
    fun logUserEvent(
        origin: String,
        eventType: AnalyticsEvent,
        userId: String? = null
    ) {
        val params = mutableMapOf<String, String>()
        if (userId != null) {
            params[AnalyticsKeys.USER_ID] = userId
        }
        // With a null userId the map is empty, and the event still carries ORIGIN from logEvent.
        logEvent(origin, eventType, params)
    }

    /**
     * Logs an analytics event for for a specific game
     *
     * @param eventType - Type of the event
     * @param gameId - Id of the game that generated the event
     * @param interstitialType - Which interstitial precedes the game
     * @param screenId - Which screen initiated the interstitial that precedes the game
     */
    fun logGameEvent(
        eventType: AnalyticsEvent,
        gameId: String,
        interstitialType: String? = null,
        screenId: String? = null
    ) {
        // Unlike logEvent, no ORIGIN key is added here; only the game id and the non-null optional
        // fields are sent.
        val params: MutableMap<String, String> = HashMap()
        params[AnalyticsKeys.GAME_ID] = gameId
        interstitialType?.let { params[AnalyticsKeys.GAME_INTERSTITIAL_TYPE] = it }
        screenId?.let { params[AnalyticsKeys.SCREEN_ID] = it }

        val event = AnalyticsEventBuilder()
            .setEvent(eventType)
            .setParams(params)
            .build()

        EventTrackingManager.getInstance().track(event)
    }

    /**
     * Logs an analytics event for the swly navigation button
     *
     * @param tag screen id from which user clicked on swly navigation button
     */
    fun logSwlyNavigation(eventType: AnalyticsEvent, swlyLikeCount: Int, tag: String) {
        // The count is sent as the helper's formatted string, not as the raw number.
        val countDisplay = SwlyAnalyticsNavCountDisplayHelper.formatLikesCount(swlyLikeCount)
        val params = hashMapOf(
            AnalyticsKeys.SEE_WHO_LIKED_YOU_NAVIGATION_COUNT to countDisplay,
            AnalyticsKeys.ORIGIN to tag
        )

        val event = AnalyticsEventBuilder()
            .setEvent(eventType)
            .setParams(params)
            .build()

        EventTrackingManager.getInstance().track(event)
    }

    fun logScreenViewed(screen: String, sourceOrigin: String? = null) {
        val params = HashMap<String, String>()
        // Reads the shared mutable Constants.prefsUserId at call time, so the event carries
        // whichever id was last assigned.
        params[AnalyticsKeys.USER_ID] = Constants.prefsUserId
        params[AnalyticsKeys.SCREEN_ID] = screen
        // Origin is optional here; when null the key is left out rather than sent empty.
        if (sourceOrigin != null) {
            params[AnalyticsKeys.ORIGIN] = sourceOrigin
        }
        val event = AnalyticsEventBuilder()
            .setEvent(AnalyticsEvent.SCREEN_VIEWED)
            .setParams(params)
            .build()
        EventTrackingManager.getInstance().track(event)
    }
}
