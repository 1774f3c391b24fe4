package com.aa.swipe.network.domains.events.model

import kotlinx.serialization.Serializable

/**
 * List event post comments response data class.
 */
@Serializable
data class EventPostCommentsResponse(
    val items: List<EventPostCommentResponse>,
)
