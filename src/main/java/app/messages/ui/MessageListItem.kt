package app.messages.ui

import app.conversation.model.Message
import java.time.ZoneId
import kotlin.time.Instant
import kotlin.time.toJavaInstant

/**
 * A flattened list item — either a date header, a message, a system event, or the typing indicator.
 */
public sealed class MessageListItem {
    /**
     * The prefixes keep keys of different item kinds from colliding.
     */
    public abstract val key: String

    /**
     * The key is "date_" plus the local date in the device's zone. Timestamps on the same local
     * day share a key, and a change of zone changes it.
     */
    public data class DateHeader(
        val timestamp: Instant,
        override val key: String = "date_${
            timestamp.toJavaInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
        }",
    ) : MessageListItem()

    public data class MessageItem(
        val message: Message,
        override val key: String = message.id,
    ) : MessageListItem()

    /** Item for a conversation system event. */
    public data class SystemEventItem(
        val message: Message,
        override val key: String = "system_${message.id}",
    ) : MessageListItem()

    /** Typing indicator item. */
    public data object TypingIndicatorItem : MessageListItem() {
        override val key: String = "typing_indicator"
    }
}
