/*
 * Reports an interstitial ad outcome: it sends an analytics event named by the outcome, if the
 * outcome has one, then records the outcome's interstitial type under the item's name.
 */
package com.aa.swipe.v3.discovery.domain.usecase.ads

import analytics.AnalyticsEventBuilder
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.v3.discovery.domain.model.AdOutcome
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem
import com.aa.swipe.v3.interstitial.domain.InterstitialTypeRecorder

/**
 * Reports the outcome of an interstitial ad and records it for the interstitial.
 */
class AdOutcomeReporter(
    private val eventTrackingManager: EventTrackingManager,
    private val markInterstitial: InterstitialTypeRecorder,
) {

    suspend fun reportOutcome(
        item: GoogleAdItem,
        outcome: AdOutcome,
    ) {
        val event = outcome.analyticsEvent
        // Outcomes without an analytics event skip tracking but are still recorded below.
        if (event != null) {
            // The event's only param is InterstitialName, set to the item's name.
            eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .setName(event.name)
                    .setParams(mapOf("InterstitialName" to item.name))
                    .build(),
            )
        }
        markInterstitial.recordInterstitialType(item.name, outcome.interstitialType)
    }
}
