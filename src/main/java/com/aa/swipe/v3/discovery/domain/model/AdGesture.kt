package com.aa.swipe.v3.discovery.domain.model

/** How the user clicked a discovery ad: a tap on one of its assets or a right swipe of the card. */
enum class AdGesture {
    Tap,
    Swipe,
}
