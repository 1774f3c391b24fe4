/*
 * Builds one AD_LOAD_FAILURE analytics event from a provider, ad unit and reason, and hands it to
 * the injected EventTrackingManager in a single call.
 */
package com.aa.swipe.v3.discovery.domain.usecase.ads

import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.AnalyticsEventBuilder

/**
 * Tracks ad-load failure events for analytics.
 */
class AdLoadFailureAnalytics(private val eventTrackingManager: EventTrackingManager) {
    /**
     * The three arguments go into the details map unchanged, under the keys AdProvider, AdUnit and
     * Reason.
     */
    fun trackAdLoadFailure(providerName: String, adUnit: String, reason: String) {
        val analyticsEvent =
            AnalyticsEventBuilder()
                .setHostFeature(
                    "AD_LOAD_FAILURE",
                ).setUserEventDetails(
                    mapOf(
                        "AdProvider" to providerName,
                        "AdUnit" to adUnit,
                        "Reason" to reason,
                    ),
                )
                .build()

        eventTrackingManager.trackEvent(analyticsEvent)
    }
}
