package app.chat.messaging

/**
 * Checks whether a conversation recipient is blocked.
 */
interface RecipientBlockChecker {
    /**
     * Suspends; true means recipientUserId is blocked for this conversation.
     */
    suspend fun isRecipientBlocked(recipientUserId: String): Boolean
}
