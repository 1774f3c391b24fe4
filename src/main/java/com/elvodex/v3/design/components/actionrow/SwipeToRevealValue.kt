package com.elvodex.v3.design.components.actionrow

/**
 * Anchors of a swipe-to-reveal row: Closed at offset 0, Open slid toward the start.
 */
enum class SwipeToRevealValue {
    Closed,
    Open
}
