/*
 * Renders a chat thread as a lazy column of message rows, with an optional loading spinner ahead
 * of them, and keeps it pinned to the bottom. It does this on first layout, on new messages while
 * near the bottom, when a header appears, when the bottom inset changes and once the keyboard
 * finishes opening. A derived flag fires the load-more callback when the list is scrolled near its
 * top. A horizontal drag drives one shared Animatable offset that every row receives, so all rows
 * slide together to reveal a timestamp slot. The two private suspend helpers scroll to a row and
 * line its bottom edge up with the viewport bottom.
 */
package app.messages.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imeAnimationTarget
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.e2p.feature.messaging.presentation.messages.components.MessagesListItems.DateHeaderSpacing
import com.e2p.feature.messaging.presentation.messages.components.MessagesListItems.GroupedMessageSpacing
import com.e2p.feature.messaging.presentation.messages.components.MessagesListItems.SeparatedMessageSpacing
import com.e2p.feature.messaging.presentation.messages.components.MessagesListLayout.MinSwipeDistance
import com.e2p.feature.messaging.presentation.messages.components.MessagesListLayout.TimestampSlotGap
import com.e2p.feature.messaging.presentation.messages.components.MessagesListLayout.TimestampSlotWidth
import com.e2p.feature.messaging.presentation.messages.components.MessagesListLayout.WideScreenMaxBubbleWidth
import app.conversation.model.Message
import app.design.DesignTokens
import app.messaging.LocalMessagingConfiguration
import app.messages.ui.MessageListItem
import app.messages.model.GroupingType
import app.chat.messaging.StatusLabel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.launch

/**
 * rowItems supplies the rows and their keys, while messages only feeds the count comparison and
 * the first unread and read ids; pass listState to share scroll position with the caller.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MessagesList(
    messages: ImmutableList<Message>,
    rowItems: ImmutableList<MessageListItem>,
    onMessageTapped: (messageId: String) -> Unit,
    modifier: Modifier = Modifier,
    statusLabels: ImmutableMap<String, StatusLabel> = persistentMapOf(),
    isLoadingMore: Boolean = false,
    onLongPress: () -> Unit = {},
    isTyping: Boolean = true,
    onSwipeStart: () -> Unit = {},
    onSwipeEnd: () -> Unit = {},
    onSwipeProgress: (Float) -> Unit = {},
    showHeader: Boolean = false,
    bottomInset: Int = 0,
    onStatusTapped: (String) -> Unit = {},
    listState: LazyListState = rememberLazyListState()
) {
    val messagingConfiguration = LocalMessagingConfiguration.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Above 500dp the bubble width comes from a fixed token instead of a fraction of the screen.
    val isWideScreen = screenWidth > 500.dp
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    val rowSpacing = IncomingBubbleHorizontalInset(DesignTokens.spacing.lg.dp, DesignTokens.spacing.md.dp)
    // A single offset for the whole list, read by every row, so the timestamp reveal moves all
    // bubbles in step.
    val swipeOffset = remember { Animatable(0f) }
    // Signed sum of horizontal drag since the drag began; negative means a net leftward drag.
    var dragTotal by remember { mutableFloatStateOf(0f) }
    // Both ids are recomputed only when a different messages list instance arrives.
    val firstUnreadId = remember(messages) { findFirstUnreadMessageId(messages) }
    val firstReadId = remember(messages) { findFirstReadMessageId(messages) }
    // Starting at zero means the first populated run sees new messages, but the initial-align
    // branch takes precedence there.
    var previousMessageCount by remember { mutableIntStateOf(0) }
    var lastImeBottom by remember { mutableIntStateOf(0) }
    var lastViewportHeight by remember { mutableIntStateOf(0) }
    // Stored as 1 or 0 and compared against 1 to detect the header appearing.
    var previousShowHeader by remember { mutableIntStateOf(if (showHeader) 1 else 0) }
    var hasInitiallyAligned by remember { mutableStateOf(false) }

    // Keeps the list pinned to the bottom: aligns once initially, then follows new rows
    // while the user is near the bottom.
    LaunchedEffect(messages.size, rowItems.size, showHeader) {
        val messageCount = messages.size
        val rowCount = rowItems.size
        val headerShown = showHeader
        // With no rows, only the baselines are recorded, so hasInitiallyAligned stays false and
        // the first populated run still does the unanimated alignment.
        if (rowCount == 0) {
            previousMessageCount = messageCount
            previousShowHeader = if (headerShown) 1 else 0
            return@LaunchedEffect
        }
        val headerWasShown = previousShowHeader == 1
        val headerAppeared = headerShown && !headerWasShown
        // New rows without new messages, such as added date headers, do not trigger the follow
        // scroll unless the header also appeared.
        val hasNewMessages = messageCount > previousMessageCount
        val needsInitialAlign = !hasInitiallyAligned
        // Measured before the frame wait, so it reflects where the user was before the new rows
        // were laid out; 5 is the threshold handed to isNearBottom.
        val nearBottom = isNearBottom(
            listState.firstVisibleItemIndex,
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index,
            listState.layoutInfo.totalItemsCount,
            5
        )
        // Let the new rows be laid out before scrolling.
        withFrameNanos { }
        // The loading indicator, when shown, sits at index 0 ahead of the message rows.
        val lastRowIndex = (rowCount - 1).coerceAtLeast(0) + if (isLoadingMore) 1 else 0
        // The first alignment jumps without animation; afterwards the list only follows when the
        // user was already near the bottom.
        if (needsInitialAlign) {
            listState.scrollToBottom(lastRowIndex, animate = false)
            hasInitiallyAligned = true
        } else if (nearBottom && (hasNewMessages || headerAppeared)) {
            listState.scrollToBottom(lastRowIndex, animate = true)
        }
        // Baselines are updated on every populated run, whether or not a scroll happened.
        previousMessageCount = messageCount
        previousShowHeader = if (headerShown) 1 else 0
    }

    // Only a positive inset jumps to the last row; the row count and spinner state are read when
    // the effect starts.
    LaunchedEffect(bottomInset) {
        if (bottomInset > 0 && rowItems.isNotEmpty()) {
            listState.scrollToBottom((rowItems.size - 1).coerceAtLeast(0) + if (isLoadingMore) 1 else 0, animate = false)
        }
    }

    // Keyed on isLoadingMore and isTyping so the derived block captures their current values,
    // while its reads of listState are tracked. It is true only when the list has items, the first
    // visible index is at most 5, nothing is loading and isTyping is true.
    val shouldLoadMore by remember(isLoadingMore, isTyping) {
        derivedStateOf {
            val totalItems = listState.layoutInfo.totalItemsCount
            val firstVisibleIndex = listState.firstVisibleItemIndex
            totalItems > 0 && firstVisibleIndex <= 5 && !isLoadingMore && isTyping
        }
    }
    // Keyed on the Boolean itself, so the callback runs once per change to true; the flag has to
    // turn false and back before it fires again.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            onLongPress()
        }
    }

    val bubbleMaxWidth = if (isWideScreen) {
        DesignTokens.spacing.resolve(WideScreenMaxBubbleWidth)
    } else {
        // For example, a 400dp wide screen gives 300dp bubbles.
        screenWidth * 0.75f
    }
    val timestampWidthPx = with(density) { DesignTokens.spacing.resolve(TimestampSlotWidth).toPx() }
    val timestampGapPx = with(density) { DesignTokens.spacing.resolve(TimestampSlotGap).toPx() }
    // The furthest the rows can be shifted left, and the divisor for the progress fraction.
    val timestampSlotPx = timestampWidthPx + timestampGapPx
    val minSwipeDistPx = with(density) { DesignTokens.spacing.resolve(MinSwipeDistance).toPx() }

    val imeBottom = WindowInsets.ime.getBottom(density)
    val imeTargetBottom = WindowInsets.imeAnimationTarget.getBottom(density)
    var currentImeBottom by remember { mutableIntStateOf(0) }
    // Rewritten on every recomposition so the snapshotFlow and the frame loop below read the
    // latest inset rather than a value captured once.
    currentImeBottom = imeBottom

    // Runs for the lifetime of this listState and emits whenever the viewport height or the IME
    // inset changes.
    LaunchedEffect(listState) {
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset) to currentImeBottom
        }.collect { (viewportHeight, imeBottomPx) ->
            // Keep the content anchored when the keyboard shrinks the viewport.
            val heightDelta = lastViewportHeight - viewportHeight
            // The list scrolls only when the viewport shrank and the keyboard grew, so other
            // shrinks are ignored. For example, a height change from 800 to 600 while the IME goes
            // from 0 to 200 scrolls by 200. On the first emission lastViewportHeight is 0, so the
            // delta is not positive.
            if (heightDelta > 0 && imeBottomPx > lastImeBottom) {
                listState.scrollBy(heightDelta.toFloat())
            }
            lastViewportHeight = viewportHeight
            lastImeBottom = imeBottomPx
        }
    }

    // Once the keyboard has finished opening, snap to the last row.
    LaunchedEffect(imeTargetBottom) {
        if (rowItems.isEmpty()) return@LaunchedEffect
        // A target of zero means the keyboard is closing, which needs no scroll.
        if (imeTargetBottom <= 0) return@LaunchedEffect
        // Waits frame by frame until the inset reaches the target; a new target restarts the
        // effect and cancels this loop.
        while (currentImeBottom < imeTargetBottom) {
            withFrameNanos { }
        }
        listState.scrollToBottom((rowItems.size - 1).coerceAtLeast(0) + if (isLoadingMore) 1 else 0, animate = false)
    }

    // Swiping left reveals the timestamp slot.
    val swipeModifier = modifier.pointerInput(Unit) {
        // Installed on the caller's modifier, so the drag applies across the whole list rather
        // than per row. End and cancel both reset the total and animate the offset back to zero,
        // so the reveal lasts only while the finger is down.
        detectHorizontalDragGestures(
            onDragStart = {
                dragTotal = 0f
                onSwipeStart()
            },
            onDragEnd = {
                dragTotal = 0f
                coroutineScope.launch { swipeOffset.animateTo(0f) }
                onSwipeEnd()
            },
            onDragCancel = {
                dragTotal = 0f
                coroutineScope.launch { swipeOffset.animateTo(0f) }
                onSwipeEnd()
            },
            onHorizontalDrag = { change, dragAmount ->
                change.consume()
                dragTotal += dragAmount
                val total = dragTotal
                if (total < 0f) {
                    val distance = -total
                    // A dead zone of minSwipeDistPx comes before the reveal. With a 20px dead zone
                    // and a 60px slot, a drag to -50 gives a reveal of 30 and progress 0.5, -100
                    // caps at 60 and progress 1, and -10 gives 0.
                    val revealOffset = if (distance > minSwipeDistPx) {
                        (distance - minSwipeDistPx).coerceAtMost(timestampSlotPx)
                    } else {
                        0f
                    }
                    // snapTo is a suspend call, so it is launched; during the drag the offset
                    // follows the finger without animation.
                    coroutineScope.launch { swipeOffset.snapTo(revealOffset) }
                    onSwipeProgress((revealOffset / timestampSlotPx).coerceIn(0f, 1f))
                } else {
                    // A net rightward drag shows no timestamp.
                    coroutineScope.launch { swipeOffset.snapTo(0f) }
                    onSwipeProgress(0f)
                }
            }
        )
    }

    LazyColumn(
        modifier = swipeModifier,
        state = listState,
        contentPadding = PaddingValues(
            start = DesignTokens.spacing.md.dp,
            end = DesignTokens.spacing.md.dp,
            top = DesignTokens.spacing.md.dp,
            bottom = DesignTokens.spacing.lg.dp
        )
    ) {
        // When shown, the spinner takes index 0 and shifts every message row's index by one.
        if (isLoadingMore) {
            item(key = "loading_more_indicator") {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
        // Row keys must be unique within the list; they keep item identity and scroll position
        // when rows are inserted above.
        itemsIndexed(rowItems, key = { _, row -> row.key }) { _, row ->
            MessageRow(
                row = row,
                topSpacing = spacingForRole(row.groupingType),
                firstUnreadId = firstUnreadId,
                firstReadId = firstReadId,
                bubbleMaxWidth = bubbleMaxWidth,
                swipeOffset = swipeOffset.value,
                timestampSlotPx = timestampSlotPx,
                statusLabels = statusLabels,
                messagingConfiguration = messagingConfiguration,
                rowSpacing = rowSpacing,
                onMessageTapped = onMessageTapped,
                onStatusTapped = onStatusTapped
            )
        }
    }
}

// Scrolls to the given row and lines its bottom edge up with the viewport bottom,
// retrying for up to two frames while the layout settles.
private suspend fun LazyListState.scrollToBottom(lastIndex: Int, animate: Boolean) {
    // A row already on screen is aligned directly without first jumping to it.
    if (alignItemBottom(this, animate, lastIndex)) return
    if (animate) {
        // Scrolling to an item places its top at the viewport top; the loop below then pulls its
        // bottom edge into place once it has been measured.
        animateScrollToItem(lastIndex)
    } else {
        scrollToItem(lastIndex)
    }
    repeat(2) {
        withFrameNanos { }
        if (alignItemBottom(this, animate, lastIndex)) return
    }
}

// Returns false if the row is not visible; otherwise scrolls its bottom edge to the viewport bottom.
private suspend fun alignItemBottom(listState: LazyListState, animate: Boolean, index: Int): Boolean {
    val layoutInfo = listState.layoutInfo
    val item = layoutInfo.visibleItemsInfo.lastOrNull { it.index == index } ?: return false
    // The bottom content padding is excluded so the row ends just above it, not under it.
    val viewportBottom = layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding
    val itemBottom = item.offset + item.size
    // For example, a row at offset 900 with size 120 ends at 1020; with a viewport bottom of 1000
    // the delta is 20 and the list scrolls forward 20. A negative delta scrolls back.
    val delta = (itemBottom - viewportBottom).toFloat()
    if (delta == 0f) return true
    if (animate) {
        listState.animateScrollBy(delta)
    } else {
        listState.scrollBy(delta)
    }
    // The function reports true once the row was found, whether or not the scroll could travel the
    // full delta.
    return true
}

/**
 * Maps a row's grouping type to the gap above it; None adds no gap.
 */
@Composable
private fun spacingForRole(role: GroupingType): Dp = when (role) {
    GroupingType.Grouped -> DesignTokens.spacing.resolve(GroupedMessageSpacing)
    GroupingType.Separated -> DesignTokens.spacing.resolve(SeparatedMessageSpacing)
    GroupingType.DateHeader -> DesignTokens.spacing.resolve(DateHeaderSpacing)
    GroupingType.None -> 0.dp
}
