package app.chat.messaging

/**
 * Default implementation that suppresses no conversation.
 */
open class NoSuppressionCheck : ConversationGate {
    /**
     * Returns true for every id, so every conversation is allowed.
     */
    override fun isConversationAllowed(conversationId: String): Boolean =
        !shouldSuppressConversation(conversationId)

    private fun shouldSuppressConversation(conversationId: String): Boolean = false
}
