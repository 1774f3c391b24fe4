package app.chat.messaging

/**
 * Default implementation that returns false for every conversation.
 */
open class NoMutedConversationCheck : ConversationAvailability {
    /**
     * Returns false for every id, so no conversation is reported available.
     */
    override fun isConversationAvailable(conversationId: String): Boolean =
        isConversationMuted(conversationId)

    private fun isConversationMuted(conversationId: String): Boolean = false
}
