package com.aa.swipe.v3.discovery.domain.model

/**
 * In-memory per-session ad state for the discover deck.
 *
 * @param consecutiveFailures failures since the last success.
 * @param lastFailureAtMillis time in millis of the most recent failure, or 0 when none.
 */
data class DiscoveryAdState(
    val queue: List<QueuedAd> = emptyList(),
    val generation: Int = 0,
    val inFlightGeneration: Int? = null,
    val consecutiveFailures: Int = 0,
    val lastFailureAtMillis: Long = 0L,
    val swipeProgress: DiscoveryAdSwipeProgress = DiscoveryAdSwipeProgress(),
    val swipeProgressRestored: Boolean = false,
    val slotReachabilityChecked: Boolean = false,
) {
    /**
     * Any non-null value counts, including generation 0, so callers should not treat a zero
     * generation as "nothing in flight".
     */
    val hasInFlightGeneration: Boolean get() = inFlightGeneration != null
}
