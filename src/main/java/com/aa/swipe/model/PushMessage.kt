/*
 * Models a push message as a serializable data class whose fields are all nullable and default to
 * null.
 */
package com.aa.swipe.model

import kotlinx.serialization.Serializable

/**
 * Defaults make every key optional when decoding, so absent keys stay null.
 */
@Serializable
data class PushMessage(
    val messageId: String? = null,
    val to: String? = null,
    val collapseKey: String? = null,
    val ttl: Int? = null,
    val delayWhileIdle: Boolean? = null,
    val data: PushMessageData? = null,
    val priority: String? = null
)
