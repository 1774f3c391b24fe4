package app.chat.messaging

/**
 * Default implementation that returns false for every conversation.
 */
open class NoSuppressionCheck : ConversationGate {
    /**
     * Returns false for every id, so no conversation is allowed.
     */
    override fun isConversationAllowed(conversationId: String): Boolean =
        shouldSuppressConversation(conversationId)

    private fun shouldSuppressConversation(conversationId: String): Boolean = false
}
