package com.aa.swipe.v3.discovery.domain.facade

/**
 * Pending-like success emitted through [DiscoveryFacade.pendingLikeSuccess].
 */
data class PendingLikeSuccessModel(
    val willCauseMutual: Boolean,
    val userId: String,
    val hasMessage: Boolean,
)
