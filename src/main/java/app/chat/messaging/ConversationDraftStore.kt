/*
 * Adapts ChatRepository to TypingRepository. A missing draft comes back as an empty string, and
 * sending blank text marks the conversation read instead of sending anything.
 */
package app.chat.messaging

import app.chat.ChatRepository

/**
 * Feature SPI implementation that delegates to the core [ChatRepository].
 */
open class ConversationDraftStore(
    private val repository: ChatRepository,
) : TypingRepository {
    override suspend fun getDraft(conversationId: String): String = repository.getDraft(conversationId) ?: ""

    override suspend fun sendMessage(conversationId: String, text: String) {
        val hasText = text.isNotBlank()
        // Whitespace-only text counts as blank, so sending "  " only marks the conversation read.
        if (hasText) {
            repository.sendMessage(conversationId, text)
        } else {
            repository.markAsRead(conversationId)
        }
    }

    override suspend fun markAsRead(conversationId: String) {
        repository.markAsRead(conversationId)
    }
}
