/*
 * Immutable ad-swipe counters; lastSlotPosition starts at NO_SLOT (-1) while the other two start
 * at zero.
 */
package com.aa.swipe.v3.discovery.domain.model

data class DiscoveryAdSwipeProgress(
    val position: Int = 0,
    val lastSlotPosition: Int = NO_SLOT,
    val swipesSinceLastAd: Int = 0,
) {
    companion object {
        const val NO_SLOT = -1
    }
}
