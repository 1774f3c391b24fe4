package com.aa.swipe.network.domains.events.model

import kotlinx.serialization.Serializable

/**
 * Event post comment object.
 */
@Serializable
data class EventPostCommentResponse(
    val commentId: Long,
    val content: String,
    val handle: String,
    val commenterThumbUrl: String,
    val createdAt: String,
    val e2PUserId: String? = null,
)
