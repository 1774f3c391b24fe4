package com.aa.swipe.v3.discovery.domain.repo

import com.aa.swipe.v3.attention.domain.usecases.SwipeActionResult
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile

/**
 * Updated profiles, the send-like result, the remaining pending likes count, and whether the
 * match-message input must be hidden.
 */
data class PendingDiscoveryLikeResult(
    val profiles: List<DiscoveryDomainProfile>,
    val sendLikeResult: SwipeActionResult,
    val remainingPendingLikes: Int,
    val hideMatchMessageInput: Boolean = false,
)
