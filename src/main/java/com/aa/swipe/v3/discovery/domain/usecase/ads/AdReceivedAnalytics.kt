/*
 * Turns a received NativeAd into one AD_RECEIVED_FROM_SOURCE analytics event and passes it to the
 * injected EventTrackingManager.
 */
package com.aa.swipe.v3.discovery.domain.usecase.ads

import app.ads.core.NativeAd
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.AnalyticsEventBuilder

/**
 * Tracks ad-received events for analytics.
 */
class AdReceivedAnalytics(private val eventTrackingManager: EventTrackingManager) {
    /**
     * Reads the ad unit, provider name and id straight off the ad and stores them under AdUnit,
     * AdProvider and AppAdId.
     */
    fun trackAdReceived(ad: NativeAd) {
        val analyticsEvent =
            AnalyticsEventBuilder()
                .setHostFeature(
                    "AD_RECEIVED_FROM_SOURCE",
                ).setUserEventDetails(
                    mapOf(
                        "AdUnit" to ad.adUnit,
                        "AdProvider" to ad.providerName,
                        "AppAdId" to ad.id,
                    ),
                )
                .build()

        eventTrackingManager.trackEvent(analyticsEvent)
    }
}
