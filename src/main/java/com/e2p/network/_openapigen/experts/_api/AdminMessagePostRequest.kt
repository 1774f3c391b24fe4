/*
 * Serializable body for posting an admin message: only userId is required, and every other field
 * defaults to null, so Kotlin and Java callers can omit them.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.experts._enum.ExpertQueueType
import kotlinx.serialization.Serializable

@Serializable
public data class AdminMessagePostRequest @JvmOverloads constructor(
    val userId: String,
    val pickedUserId: String? = null,
    val messageText: String? = null,
    val trackingId: String? = null,
    val queueType: ExpertQueueType? = null,
    val dequeueTrackingId: String? = null,
)
