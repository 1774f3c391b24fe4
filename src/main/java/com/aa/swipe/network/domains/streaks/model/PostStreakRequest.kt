package com.aa.swipe.network.domains.streaks.model

import kotlinx.serialization.Serializable
import streaks.EventType

/**
 * Request body with a single "event" key; EventType needs its own serializer.
 */
@Serializable
data class PostStreakRequest(
    val event: EventType
)
