package app.chat.messaging

/**
 * Gate for whether a conversationId is admissible.
 */
fun interface ConversationGate {
    /**
     * False means conversationId must not be admitted.
     */
    fun isConversationAllowed(conversationId: String): Boolean
}
