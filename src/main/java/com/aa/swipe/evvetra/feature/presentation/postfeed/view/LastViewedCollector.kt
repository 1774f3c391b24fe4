package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import dispatch.ActionDispatcher
import app.match.FeedAction
import app.match.PostFeedViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Dispatches a viewed event for the first visible post each time it receives a value.
 * When that post was already reported, the next one is reported if the list is
 * scrolling down, otherwise nothing is reported.
 */
internal class LastViewedCollector(
    private val currentViewState: State<PostFeedViewState>,
    private val listState: LazyListState,
    private val lastViewedIndex: MutableIntState,
    private val dispatcherState: State<ActionDispatcher>
) : FlowCollector<Boolean> {

    /**
     * The emitted value is not read. Each call works from the current list position.
     */
    override suspend fun emit(value: Boolean) {
        val viewState = currentViewState.value
        var currentIndex = listState.firstVisibleItemIndex
        if (currentIndex == lastViewedIndex.intValue) {
            // A repeat of the last reported index moves to the next post when scrolling down, and
            // to -1 (no report) otherwise. For example, a scroll that stops again at index 2 while
            // going down reports index 3.
            currentIndex = if (listState.lastScrolledForward) {
                currentIndex + 1
            } else {
                -1
            }
        }
        // This skips -1 and an index past the end, such as one step beyond the last post. The last
        // reported index is then left as it was.
        if ((currentIndex > -1) && (currentIndex < viewState.feedItems.size)) {
            val item = viewState.feedItems[currentIndex]
            lastViewedIndex.intValue = currentIndex
            dispatcherState.value.dispatch(
                FeedAction.PostViewed(
                    item.postId,
                    viewState.feedName
                )
            )
        }
    }
}
