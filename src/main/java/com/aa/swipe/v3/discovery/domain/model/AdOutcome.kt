package com.aa.swipe.v3.discovery.domain.model

import analytics.events.AnalyticsEvent
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventType

/**
 * How a discover-deck ad ended (AdOutcomeReporter.reportOutcome): the analytics event it sends,
 * if any, and the interstitial event recorded for the ad item.
 * (No file held this type; written from its callers.)
 */
enum class AdOutcome(val analyticsEvent: AnalyticsEvent?, val interstitialType: InterstitialEventType) {
    Tapped(AnalyticsEvent.AD_YES, InterstitialEventType.Complete),
    Cancelled(null, InterstitialEventType.Dismiss),
    Left(null, InterstitialEventType.Dismiss),
}
