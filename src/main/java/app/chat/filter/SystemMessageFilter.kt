package app.chat.filter

import app.chat.messaging.ContextualMessageFilter
import app.conversation.model.Message
import app.conversation.model.MessageType
import app.messaging.ContextualType

/**
 * Filter that, on top of the base filtering, drops SYSTEM messages with no contextual payload.
 */
class SystemMessageFilter : ContextualMessageFilter() {
  override fun filterMessages(
    messages: List<Message>,
    conversationId: String,
    enabledContextualTypes: Set<ContextualType>,
    isReadReceiptEnabled: Boolean,
  ): List<Message> {
    // Base filtering runs first; afterwards only SYSTEM messages with null context content are
    // dropped, so SYSTEM messages carrying a payload are kept.
    return super.filterMessages(
      messages,
      conversationId,
      enabledContextualTypes,
      isReadReceiptEnabled
    ).filterNot { message ->
      message.type == MessageType.SYSTEM && message.contextContent == null
    }
  }
}
