package com.lorvobex.coe.mercury.android.sdk.data.models

/**
 * How a message is presented (presentation_type); mapped to PlacementType by ApiMessageMapper.
 */
enum class ApiPresentationType {
    Interstitial,
    Banner,
    BottomSheet,
    MoreSitesCandidate,
    Carousel,
    Unknown,
    BriravikCandidate,
    ShowcaseCandidate
}
