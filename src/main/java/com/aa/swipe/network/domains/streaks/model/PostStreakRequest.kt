package com.aa.swipe.network.domains.streaks.model

import kotlinx.serialization.Serializable

/**
 * Request body with a single "event" key; StreakEventType travels by name.
 */
@Serializable
data class PostStreakRequest(
    val event: StreakEventType
)
