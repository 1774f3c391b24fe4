package app.chat.messaging

/** **Message sender** — αποστολή μηνύματος. */
interface MessageSender {

    /**
     * Suspends; the Boolean result reports whether the send went through.
     */
    suspend fun sendMessage(conversationId: String, text: String): Boolean
}
