/*
 * Narrows a message list to one conversation, then drops messages whose contextual reaction kind
 * is not in the enabled set. It then shows the user's own READ messages as SENT when read receipts
 * are off. Data passes through two filters and a map, and no state is kept between calls.
 */
package app.chat.messaging

import app.conversation.model.Message
import app.conversation.model.MessageStatus
import app.conversation.model.Reaction
import app.messaging.ContextualType

/**
 * Default core messaging filter for contextual types and read receipts.
 */
open class ContextualMessageFilter() : MessageFilter {

    /**
     * The when below is an expression with no else branch, so it must cover every Reaction subtype
     * for the code to compile.
     */
    override fun filterMessages(
        messages: List<Message>,
        conversationId: String,
        enabledContextualTypes: Set<ContextualType>,
        isReadReceiptEnabled: Boolean,
    ): List<Message> {
        return messages
            .filter { it.conversationId == conversationId }
            .filter { message ->
                when (message.contextContent) {
                    // Messages with no context content and textual reactions always pass, so an
                    // empty enabled set keeps only these two kinds.
                    null -> true
                    is Reaction.Textual -> true
                    is Reaction.Photo -> enabledContextualTypes.contains(ContextualType.PHOTO)
                    is Reaction.Topic -> enabledContextualTypes.contains(ContextualType.TOPIC)
                    is Reaction.Custom -> enabledContextualTypes.contains(ContextualType.CUSTOM)
                    is Reaction.Unsupported -> enabledContextualTypes.contains(ContextualType.UNSUPPORTED)
                }
            }.map { message ->
                if (message.isFromMe && message.status == MessageStatus.READ && !isReadReceiptEnabled) {
                    // Only outgoing messages that are READ are changed, and copy keeps every other
                    // field, so the read state is hidden only while receipts are disabled.
                    message.copy(status = MessageStatus.SENT)
                } else {
                    message
                }
            }
    }
}
