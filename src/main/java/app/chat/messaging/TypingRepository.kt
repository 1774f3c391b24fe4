/*
 * Declares suspend operations to read a conversation's draft, send text to a conversation, and
 * mark it read.
 */
package app.chat.messaging

/**
 * Repository for core messaging operations.
 */
interface TypingRepository {
    suspend fun getDraft(conversationId: String): String
    suspend fun sendMessage(
        conversationId: String,
        text: String,
    )
    suspend fun markAsRead(conversationId: String)
}
