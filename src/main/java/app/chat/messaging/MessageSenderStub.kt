package app.chat.messaging

/**
 * Stub sender that accepts input without performing network operations.
 */
open class MessageSenderStub : MessageSender {
    override suspend fun sendMessage(
        conversationId: String,
        text: String,
    ): Boolean = acceptMessage(conversationId, text)

    /**
     * Always reports success; conversationId and text are never inspected.
     */
    private fun acceptMessage(conversationId: String, text: String): Boolean {
        return true
    }
}
