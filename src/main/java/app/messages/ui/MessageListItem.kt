package app.messages.ui

import app.conversation.model.Message
import app.messages.model.GroupingType
import java.time.ZoneId
import kotlin.time.Instant
import kotlin.time.toJavaInstant

/**
 * A flattened list item — either a date header, a message, a system event, or the typing indicator.
 */
public sealed class TimelineItem {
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
    ) : TimelineItem()

    public data class MessageItem(
        val message: Message,
        override val key: String = message.id,
    ) : TimelineItem()

    /** Item for a conversation system event. */
    public data class SystemEventItem(
        val message: Message,
        override val key: String = "system_${message.id}",
    ) : TimelineItem()

    /** Typing indicator item. */
    public data object TypingIndicatorItem : TimelineItem() {
        override val key: String = "typing_indicator"
    }
}

/**
 * A timeline item as the list shows it, with how it groups against the newer item below it
 * (built by DefaultMessageItemsBuilder). Its key is the item's key.
 */
public data class MessageListItem(
    val item: TimelineItem,
    val groupingType: GroupingType,
) {
    val key: String
        get() = item.key
}
