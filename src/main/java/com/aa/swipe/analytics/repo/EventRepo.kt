package com.aa.swipe.analytics.repo

import com.aa.swipe.network.domains.analytics.dto.InterstitialEventType
import com.aa.swipe.network.domains.analytics.dto.NotificationEventsPostRequestItem
import com.aa.swipe.network.domains.analytics.dto.UserActivityEventsPostRequestItem
import com.aa.swipe.network.domains.analytics.service.AnalyticsEventsService

/**
 * Posts analytics events through [AnalyticsEventsService]: interstitial events, user activity
 * events and notification events. No file held it; written from its callers
 * (InterstitialDisplayTracker, InterstitialEventRecorder, PmApiEventTracker, PowerBoostVisibleFacade).
 */
class EventRepo(
    private val analyticsEventsService: AnalyticsEventsService,
) {
    suspend fun recordEvent(type: InterstitialEventType, interstitialName: String) {
        analyticsEventsService.postInterstitialEvent(type = type, name = interstitialName)
    }

    /** True when the post succeeded. */
    suspend fun postActivityEvents(items: List<UserActivityEventsPostRequestItem>): Boolean =
        analyticsEventsService.postUserActivityEvents(items).isSuccessful

    /** True when the post succeeded. */
    suspend fun postNotification(item: NotificationEventsPostRequestItem): Boolean =
        analyticsEventsService.trackApplicationEvent(item).isSuccessful
}
