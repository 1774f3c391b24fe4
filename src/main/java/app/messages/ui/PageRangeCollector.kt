/*
 * Collects (start, end) pairs from a flow and keeps a chat list anchored at its newest item when
 * that range changes. Each new pair is compared with the previous one held in the two counters. If
 * the end grew while the list is near the bottom, the last item is scrolled fully into view. If
 * isKeyboardOpeningWhilePinned accepts the change instead, the code waits one frame and then jumps
 * to the last item. Every path stores the new pair, so the next emission compares against it.
 */
package app.messages.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.flow.FlowCollector

class PageRangeCollector(
    private val leftCounter: MutableIntState,
    private val rightCounter: MutableIntState,
    private val listState: LazyListState
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        collectPageRange(value)
    }

    private suspend fun collectPageRange(value: Pair<Int, Int>) {
        val (pageStart, pageEnd) = value
        val previousStart = leftCounter.intValue
        val previousEnd = rightCounter.intValue
        // This is how far the end grew, and a shrinking end counts as 0. For example, a previous
        // end of 40 and a new end of 43 gives 3.
        val pageCount = (pageEnd - previousEnd).coerceAtLeast(0)
        val layoutInfo = listState.layoutInfo
        val totalItems = layoutInfo.totalItemsCount
        // With an empty list there is nothing to scroll, so the pair is only recorded.
        if (totalItems <= 0) {
            leftCounter.intValue = pageStart
            rightCounter.intValue = pageEnd
            return
        }

        val isPinnedToBottom = isNearBottom(
            firstVisibleItemIndex = listState.firstVisibleItemIndex,
            lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index,
            totalListItemsCount = totalItems,
            nearBottomThresholdItems = 5
        )
        if (isPinnedToBottom && pageCount > 0) {
            // Scroll so that the last item is fully visible again
            layoutInfo.visibleItemsInfo
                .lastOrNull { item -> item.index == totalItems - 1 }
                ?.let { lastItem ->
                    val viewportEnd = layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding
                    val itemEnd = lastItem.offset + lastItem.size
                    // This is the distance by which the last item's bottom overshoots the
                    // viewport, minus its bottom padding. For example, a viewport end of 1000 with
                    // 16 padding gives 984, and an item at 900 with size 120 ends at 1020, so the
                    // list scrolls by 36.
                    val offset = (itemEnd - viewportEnd).toFloat()
                    if (offset > 0f) {
                        listState.scrollBy(offset)
                    }
                }
            // The pair is recorded even when the last item is not visible and nothing scrolled.
            leftCounter.intValue = pageStart
            rightCounter.intValue = pageEnd
            return
        }

        if (!isKeyboardOpeningWhilePinned(previousStart, pageStart, isPinnedToBottom, pageCount)) {
            leftCounter.intValue = pageStart
            rightCounter.intValue = pageEnd
            return
        }

        // Wait for the next frame before jumping to the last item
        withFrameMillis { }
        scrollListToItem(listState, (totalItems - 1).coerceAtLeast(0), false)
        leftCounter.intValue = pageStart
        rightCounter.intValue = pageEnd
    }
}
