package com.aa.swipe.v3.swly.view

/**
 * Which part of a liked-you card was tapped: the photo, or the call-to-action button on the
 * first card.
 */
enum class UserCardOrigin {
    Photo,
    CTA,
}
