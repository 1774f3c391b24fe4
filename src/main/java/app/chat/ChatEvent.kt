package app.chat

/** A typed real-time chat event. */
sealed class ChatEvent {
    data class MessageReceived(
        val senderId: String,
        val senderName: String,
        val senderAvatarUrl: String?,
        val messageText: String,
        val conversationId: String,
        val messageId: String,
    ) : ChatEvent()

    /**
     * lastReadMessageId is nullable, so a receipt may name no message.
     */
    data class ReadReceiptReceived(
        val senderId: String,
        val conversationId: String,
        val lastReadMessageId: String?,
    ) : ChatEvent()

    /**
     * Carries no message id, only who is typing and where.
     */
    data class TypingStarted(
        val senderId: String,
        val conversationId: String,
    ) : ChatEvent()

    /**
     * The real-time connection has been (re)established; it concerns no one conversation.
     */
    data object Connected : ChatEvent()
}
