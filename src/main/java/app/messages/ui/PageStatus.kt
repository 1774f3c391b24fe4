package app.messages.ui

/** Where an ad-slot scrim sits relative to the ad in the messages list. */
enum class PageStatus {
    AboveAd,
    BelowAd,
}
