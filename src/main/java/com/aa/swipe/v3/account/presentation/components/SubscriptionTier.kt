package com.aa.swipe.v3.account.presentation.components

/** The paid tier shown by the account screen's badge and banners. */
enum class SubscriptionTier {
    Premium,
    Elite,
    Platinum
}
