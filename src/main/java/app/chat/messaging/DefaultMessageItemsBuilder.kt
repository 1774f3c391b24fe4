package app.chat.messaging

import app.conversation.model.Message
import app.conversation.model.MessageType
import app.messages.model.AttachmentMapper
import app.messages.model.GroupingType
import app.messages.ui.MessageListItem
import app.messages.model.ReactionMapper
import app.messages.ui.TimelineItem
import app.messaging.ChatResources
import java.time.ZoneId
import kotlin.time.Instant
import kotlin.time.toJavaInstant
import kotlinx.collections.immutable.toImmutableList

/**
 * Default logic for building the timeline of message bubbles.
 *
 * Handles:
 * - Merging history and typing indicators.
 * - Inserting date headers.
 * - Mapping domain models to UI items.
 */
open class DefaultMessageItemsBuilder : MessageItemsBuilder {

    /**
     * Builds the complete list of items for the timeline.
     *
     * @param messages The raw message history.
     * @param showTypingIndicator Whether to show the typing indicator at the bottom.
     * @param formatMessageTime Function to format message timestamps for display.
     * @param isContextualMessageTappable Whether contextual message text may open details.
     * @param isSuperLikeIconEnabled Whether contextual headers include the super-like icon.
     * @return The list of items to display in the timeline.
     */
    override fun build(
        messages: kotlinx.collections.immutable.ImmutableList<Message>,
        showTypingIndicator: Boolean,
        formatMessageTime: (Instant) -> String,
        isContextualMessageTappable: Boolean,
        isSuperLikeIconEnabled: Boolean,
        hasCustomAttachmentRenderer: Boolean,
    ): kotlinx.collections.immutable.ImmutableList<MessageListItem> {
        // Resolved once per build; null leaves contextual attachments without the super-like icon.
        val defaultContextIcon = if (isSuperLikeIconEnabled) ChatResources.superLikeIcon else null

        // No messages and no typing indicator means nothing to render, so skip all building.
        if (messages.isEmpty() && !showTypingIndicator) {
            return kotlinx.collections.immutable.persistentListOf()
        }

        val timelineBuilder = ArrayList<TimelineItem>()

        // Process messages (Input is newest-first, we process oldest-first)
        var lastMessageTimestamp: Instant? = null

        // Reversed order puts each day's header before that day's messages.
        for (message in messages.asReversed()) {
            // Insert Date Header if day changed
            if (lastMessageTimestamp == null || !isSameDay(message.timestamp, lastMessageTimestamp)) {
                // The first message always gets a header; later ones only when their local
                // calendar day differs from the previous message's.
                timelineBuilder.add(TimelineItem.DateHeader(message.timestamp))
            }

            if (message.type == MessageType.SYSTEM) {
                timelineBuilder.add(TimelineItem.SystemEventItem(message))
            } else {
                timelineBuilder.add(TimelineItem.MessageItem(message))
            }
            lastMessageTimestamp = message.timestamp
        }

        // Appended after every message so it sits at the newest end.
        if (showTypingIndicator) {
            timelineBuilder.add(TimelineItem.TypingIndicatorItem)
        }

        // Calculate grouping metadata (look-ahead logic)
        val mappedTimeline = timelineBuilder.mapIndexed { index, item ->
            val greatingType = computeGroupingType(index, timelineBuilder)

            // Only message items can carry an attachment; headers, system events and the typing
            // indicator get null.
            val messageItem = item as? TimelineItem.MessageItem
            val message = messageItem?.message
            val reaction = message?.contextContent

            val attachment = if (message == null || reaction == null) {
                null
            } else {
                val contextState = ReactionMapper.toUi(reaction = reaction)
                AttachmentMapper.create(
                    contextState,
                    message.text,
                    message.isFromMe,
                    formatMessageTime(message.timestamp),
                    isContextualMessageTappable,
                    defaultContextIcon,
                    hasCustomAttachmentRenderer,
                )
            }

            MessageListItem(item, greatingType, attachment)
        }

        return mappedTimeline.toImmutableList()
    }

    /**
     * Compares calendar dates in the device's default time zone, so 23:30 and 00:10 the next day
     * get separate headers despite being 40 minutes apart.
     */
    private fun isSameDay(timestamp1: Instant, timestamp2: Instant): Boolean {
        val zone = ZoneId.systemDefault()
        val date1 = timestamp1.toJavaInstant().atZone(zone).toLocalDate()
        val date2 = timestamp2.toJavaInstant().atZone(zone).toLocalDate()
        return date1 == date2
    }

    /**
     * Computes the grouping type for an item at a given index by comparing with its neighbors.
     */
    private fun computeGroupingType(index: Int, items: List<TimelineItem>): GroupingType {
        // Index + 1 is the next newer item; the newest item has no neighbour and gets None.
        val newer = items.getOrNull(index + 1)
        if (newer == null) return GroupingType.None

        val current = items[index]

        // 1. Check for blocking headers
        if (current is TimelineItem.DateHeader || newer is TimelineItem.DateHeader) {
            // A header on either side wins over the typing and system-event checks below.
            return GroupingType.DateHeader
        }

        if (current is TimelineItem.TypingIndicatorItem || newer is TimelineItem.TypingIndicatorItem) {
            return GroupingType.Separated
        }

        if (current is TimelineItem.SystemEventItem || newer is TimelineItem.SystemEventItem) {
            return GroupingType.Separated
        }

        // 2. Check sender continuity and time window
        if (current is TimelineItem.MessageItem && newer is TimelineItem.MessageItem) {
            // Different senders never group, even within the window.
            if (current.message.senderId != newer.message.senderId) {
                return GroupingType.Separated
            }

            // Check 10-minute window
            val timeDiff = current.message.timestamp - newer.message.timestamp
            // Inclusive bound: messages exactly 10 minutes apart still group; 10 minutes 1 second
            // apart do not.
            if (timeDiff.absoluteValue <= groupingWindow) {
                return GroupingType.Grouped
            }
        }

        // Same-sender messages further apart than the window end up here.
        return GroupingType.Separated
    }
}
