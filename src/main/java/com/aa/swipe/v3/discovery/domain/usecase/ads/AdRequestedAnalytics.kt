/*
 * Sends one AD_REQUESTED analytics event through the injected EventTrackingManager each time an ad
 * request is reported for a provider.
 */
package com.aa.swipe.v3.discovery.domain.usecase.ads

import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.AnalyticsEventBuilder

/**
 * Tracks ad-requested events for analytics.
 */
class AdRequestedAnalytics(private val eventTrackingManager: EventTrackingManager) {
    /**
     * Only the provider name is recorded, under the AdProvider key, with no ad unit or id
     * attached.
     */
    fun trackAdRequested(providerName: String) {
        val analyticsEvent =
            AnalyticsEventBuilder()
                .setHostFeature(
                    "AD_REQUESTED",
                ).setUserEventDetails(
                    mapOf(
                        "AdProvider" to providerName,
                    ),
                )
                .build()

        eventTrackingManager.trackEvent(analyticsEvent)
    }
}
