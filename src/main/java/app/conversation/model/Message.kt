/*
 * Holds one chat message with its text, sender, conversation, time and delivery status, plus
 * optional read-receipt and reaction data.
 */
package app.conversation.model

import kotlin.time.Instant

/**
 * Seven fields are required; type defaults to TEXT, and the read and reaction fields default to
 * null.
 */
data class Message(
    val id: String,
    val text: String,
    val senderId: String,
    val conversationId: String,
    val timestamp: Instant,
    val isFromMe: Boolean,
    val status: MessageStatus,
    val type: MessageType = MessageType.TEXT,
    val hasRecipientRead: Boolean? = null,
    val recipientReadDate: Instant? = null,
    val contextContent: Reaction? = null
)
