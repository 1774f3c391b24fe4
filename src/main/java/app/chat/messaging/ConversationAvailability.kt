package app.chat.messaging

/**
 * Seam διαθεσιμότητας conversation.
 */
fun interface ConversationAvailability {
    /**
     * Επιστρέφει true αν το given [conversationId] είναι available for messaging.
     */
    fun isConversationAvailable(conversationId: String): Boolean
}
