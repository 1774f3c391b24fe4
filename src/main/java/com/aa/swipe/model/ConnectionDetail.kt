package com.aa.swipe.model

import kotlinx.serialization.Serializable

/**
 * Flags of a connection: whether it was viewed, and whether it came from a super like or a boost.
 */
@Serializable
class ConnectionDetail(
    val isViewed: Boolean,
    val isSuperLike: Boolean,
    val isBoost: Boolean,
)
