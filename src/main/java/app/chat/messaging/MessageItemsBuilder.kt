package app.chat.messaging

import app.conversation.model.Message
import app.messages.ui.MessageListItem
import kotlin.time.Instant

/**
 * Contract for building message list items for the UI.
 *
 * This interface abstracts the transformation from raw chat history
 * to the presentation format ([MessageListItem]).
 */
interface MessageItemsBuilder {

    /**
     * Builds the list of items for the timeline.
     *
     * @param messages The raw message history.
     * @param showTypingIndicator Whether to show the typing indicator at the bottom.
     * @param formatMessageTime Function to format message timestamps for display.
     * @param isContextualMessageTappable Whether contextual message text may open details.
     * @param isSuperLikeIconEnabled Whether contextual headers include the super-like icon.
     * @param hasCustomAttachmentRenderer Whether the selected attachment card slot has a non-empty override.
     * @return The list of items to display in the timeline.
     */
    fun build(
        messages: kotlinx.collections.immutable.ImmutableList<Message>,
        showTypingIndicator: Boolean,
        formatMessageTime: (Instant) -> String,
        isContextualMessageTappable: Boolean,
        isSuperLikeIconEnabled: Boolean,
        hasCustomAttachmentRenderer: Boolean,
    ): kotlinx.collections.immutable.ImmutableList<MessageListItem>
}
