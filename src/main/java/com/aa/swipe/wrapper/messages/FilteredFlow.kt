package com.aa.swipe.wrapper.messages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.messages2.MessagesViewState

/**
 * A Flow wrapper that filters out `MessagesViewState`s with empty messages lists.
 */
class FilteredFlow(
    private val unsafeTransformInlined: Flow<MessagesViewState>
) : Flow<MessagesViewState> {
    /**
     * Every collect wraps the caller's collector in a new NonEmptyFilter, so empty states never
     * reach it.
     */
    override suspend fun collect(collector: FlowCollector<MessagesViewState>) {
        unsafeTransformInlined.collect(
            NonEmptyFilter(collector)
        )
    }
}
