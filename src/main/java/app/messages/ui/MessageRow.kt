package app.messages.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.chat.messaging.StatusLabel
import app.messaging.MessagingConfiguration
import kotlinx.collections.immutable.ImmutableMap

/**
 * One row of [MessagesList]: a date header, a system event, a message bubble or the typing
 * indicator, below a gap of [topSpacing]. No file of the tree held it; written from its call in
 * MessagesList. The status line shows under the newest sent message and the newest read one.
 */
@Composable
internal fun MessageRow(
    row: MessageListItem,
    topSpacing: Dp,
    firstUnreadId: String?,
    firstReadId: String?,
    bubbleMaxWidth: Dp,
    swipeOffset: Float,
    timestampSlotPx: Float,
    statusLabels: ImmutableMap<String, StatusLabel>,
    messagingConfiguration: MessagingConfiguration,
    rowSpacing: IncomingBubbleHorizontalInset,
    onMessageTapped: (messageId: String) -> Unit,
    onStatusTapped: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = topSpacing)) {
        when (val item = row.item) {
            is TimelineItem.DateHeader -> DateSeparator(timestamp = item.timestamp)
            is TimelineItem.SystemEventItem -> SystemEventRow(text = item.message.text)
            is TimelineItem.MessageItem -> {
                val message = item.message
                MessageBubble(
                    message = message,
                    configuration = messagingConfiguration,
                    onTap = { onMessageTapped(message.id) },
                    maxBubbleWidth = bubbleMaxWidth,
                    swipeOffsetPx = swipeOffset,
                    maxSwipeOffsetPx = timestampSlotPx,
                    incomingBubbleHorizontalInset = rowSpacing,
                    showStatus = message.id == firstUnreadId || message.id == firstReadId,
                    statusLabel = statusLabels[message.id],
                )
            }
            TimelineItem.TypingIndicatorItem -> TypingIndicatorBubble()
        }
    }
}
