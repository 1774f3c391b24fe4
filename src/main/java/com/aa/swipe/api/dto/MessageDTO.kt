/*
 * Carries the text of one message as a serializable payload.
 */
package com.aa.swipe.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class MessageDTO(
    val messageContent: String,
)
