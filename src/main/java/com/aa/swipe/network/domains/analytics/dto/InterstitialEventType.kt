package com.aa.swipe.network.domains.analytics.dto

/**
 * What happened to an interstitial, sent as InterstitialEventDto.type (its int value) to the
 * interstitial-events endpoint: shown, closed without acting, or acted on.
 */
enum class InterstitialEventType(val value: Int) {
    View(1),
    Dismiss(2),
    Complete(3),
}
