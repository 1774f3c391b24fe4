package app.conversation.model

/**
 * Delivery state of a message in a conversation: waiting to go out, sent, delivered to the
 * other member, read by them, or failed to send.
 */
enum class MessageStatus {
    PENDING,
    SENT,
    DELIVERED,
    READ,
    FAILED,
}
