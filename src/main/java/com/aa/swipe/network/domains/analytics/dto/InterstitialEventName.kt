package com.aa.swipe.network.domains.analytics.dto

/**
 * The interstitials that AnalyticsEventsService.trackInterstitialEvent reports by name (sent as
 * InterstitialEventDto.name).
 */
enum class InterstitialEventName(val value: String) {
    SWLYConsumableRateCardInterstitial("SWLYConsumableRateCardInterstitial"),
}
