package app.chat.messaging

import app.conversation.model.Message
import app.messaging.ContextualType

/** **Message filter** — φιλτράρισμα μηνυμάτων (π.χ. contextual types, read receipts). */
fun interface MessageFilter {

    /**
     * Returns the messages of conversationId that may be shown, given the enabled contextual types
     * and read-receipt setting.
     */
    fun filterMessages(
        messages: List<Message>,
        conversationId: String,
        enabledContextualTypes: Set<ContextualType>,
        isReadReceiptEnabled: Boolean,
    ): List<Message>
}
