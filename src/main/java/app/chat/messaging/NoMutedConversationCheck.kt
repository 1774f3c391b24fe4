package app.chat.messaging

/**
 * Default implementation that returns true for every conversation.
 */
open class NoMutedConversationCheck : ConversationAvailability {
    /**
     * Returns true for every id, so every conversation is reported available.
     */
    override fun isConversationAvailable(conversationId: String): Boolean =
        !isConversationMuted(conversationId)

    private fun isConversationMuted(conversationId: String): Boolean = false
}
