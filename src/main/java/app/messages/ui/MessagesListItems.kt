package app.messages.ui

import app.chat.messaging.LocalMessagingDateTimeFormatter
import app.conversation.model.Message
import app.conversation.model.MessageStatus
import app.design.DesignTokens
import app.design.toColorValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.e2p.feature.messaging.presentation.messages.components.MessagesListItems.DateSeparatorText
import com.e2p.feature.messaging.presentation.messages.components.MessagesListItems.DateSeparatorTextColor
import com.e2p.feature.messaging.presentation.messages.components.MessagesListItems.SystemEventHorizontalPadding
import com.e2p.feature.messaging.presentation.messages.components.MessagesListItems.SystemEventText
import com.e2p.feature.messaging.presentation.messages.components.MessagesListItems.SystemEventTextColor
import com.e2p.feature.messaging.presentation.messages.components.MessagesListItems.SystemEventVerticalPadding
import kotlinx.collections.immutable.ImmutableList
import kotlin.time.Instant

/**
 * Composable for rendering a date separator in the messages list.
 */
@Composable
fun DateSeparator(
    timestamp: Instant,
    modifier: Modifier = Modifier
) {
    // The formatter comes from the composition local, so the date text follows whichever formatter
    // an enclosing provider supplies.
    val formatter = LocalMessagingDateTimeFormatter.current
    val formattedDate = formatter.formatFullDate(timestamp)
    val typography = DesignTokens.typography
    val colors = DesignTokens.colors
    
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = formattedDate,
            textAlign = TextAlign.Center,
            style = typography.resolve(DateSeparatorText).copy(
                color = colors.colorFor(DateSeparatorTextColor).toColorValue()
            )
        )
    }
}

/**
 * Composable for rendering a system event row.
 */
@Composable
fun SystemEventRow(
    text: String,
    modifier: Modifier = Modifier
) {
    val spacing = DesignTokens.spacing
    val typography = DesignTokens.typography
    val colors = DesignTokens.colors
    
    Box(
        modifier = modifier.padding(
            horizontal = spacing.resolve(SystemEventHorizontalPadding),
            vertical = spacing.resolve(SystemEventVerticalPadding)
        ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = typography.resolve(SystemEventText).copy(
                color = colors.colorFor(SystemEventTextColor).toColorValue()
            )
        )
    }
}

/**
 * Returns the ID of the first message from me, or null if there is none.
 */
fun findFirstUnreadMessageId(messages: ImmutableList<Message>): String? {
    // Returns the first message in list order with isFromMe set. Its status is not checked here.
    return messages.firstOrNull { message ->
        message.isFromMe
    }?.id
}

/**
 * Finds the first message from me that has been read.
 * Returns the message ID of the first message where isFromMe == true and status == READ.
 */
fun findFirstReadMessageId(messages: ImmutableList<Message>): String? {
    // Both conditions must hold, and the first match in list order wins.
    return messages.firstOrNull { message ->
        message.isFromMe && message.status == MessageStatus.READ
    }?.id
}

/**
 * Checks if the viewport is near the bottom of the list.
 * 
 * @param firstVisibleItemIndex First visible item index in LazyColumn
 * @param lastVisibleItemIndex Last visible item index in LazyColumn
 * @param totalListItemsCount Total number of items in the list
 * @param nearBottomThresholdItems Number of items to check near the bottom
 * @return true if user is near bottom of list
 */
fun isNearBottom(
    firstVisibleItemIndex: Int,
    lastVisibleItemIndex: Int?,
    totalListItemsCount: Int,
    nearBottomThresholdItems: Int
): Boolean {
    // An empty list is never near the bottom, even when no last visible index is known.
    if (totalListItemsCount == 0) return false
    // With 50 items and a threshold of 3, a last visible index of 46 or more counts as near the
    // bottom.
    return if (lastVisibleItemIndex != null) {
        // Near the bottom if the last visible item is within the threshold of the list end,
        // or if the first item is visible
        lastVisibleItemIndex >= totalListItemsCount - 1 - nearBottomThresholdItems || firstVisibleItemIndex == 0
    } else {
        // If we can't determine, assume near bottom
        true
    }
}

/**
 * Determines whether a viewport height decrease should be treated as keyboard opening.
 *
 * The decrease only counts while pinned to the bottom, and not when the IME inset
 * grew by at least the amount the viewport shrank.
 */
fun isKeyboardOpeningWhilePinned(
    previousViewportHeightPx: Int,
    currentViewportHeightPx: Int,
    isPinnedToBottom: Boolean,
    imeDeltaPx: Int
): Boolean {
    // A non-positive previous height, or a height that grew or stayed equal, never counts as
    // opening.
    if (previousViewportHeightPx <= 0) return false
    if (currentViewportHeightPx >= previousViewportHeightPx) return false
    if (!isPinnedToBottom) return false

    val shrinkPx = previousViewportHeightPx - currentViewportHeightPx
    val strongImeIncrease = imeDeltaPx > 0

    // If the viewport shrinks from 1000 to 700 px, the shrink is 300. An IME delta of 0 or 100
    // returns true, and 300 or more returns false.
    return !strongImeIncrease || imeDeltaPx < shrinkPx
}
