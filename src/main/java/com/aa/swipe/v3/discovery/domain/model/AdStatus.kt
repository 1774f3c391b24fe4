package com.aa.swipe.v3.discovery.domain.model

/**
 * Where the discovery ad pipeline stands when a slot is reached; read as the reason a slot got no ad.
 */
enum class AdStatus {
    AdsDisabled,
    Loading,
    BackingOff,
    Stale,
    NotRequested,
}
