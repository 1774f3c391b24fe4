package com.aa.swipe.network.domains.analytics.dto

/**
 * What happened to an interstitial, as the interstitial-events call reports it: it was shown,
 * dismissed, or completed. The value is the event type sent in InterstitialEventDto.
 * (No file held this enum; the numbers are not known from any use in the tree.)
 */
enum class InterstitialEventType(val value: Int) {
    View(1),
    Dismiss(2),
    Complete(3),
}
