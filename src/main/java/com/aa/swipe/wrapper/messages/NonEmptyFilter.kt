package com.aa.swipe.wrapper.messages

import kotlinx.coroutines.flow.FlowCollector
import app.messages2.MessagesViewState

/**
 * Filter implementation that only emits `MessagesViewState`s with non-empty messages lists.
 */
class NonEmptyFilter<T>(
    private val thisUnsafeFlow: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * The cast assumes every T is a MessagesViewState; any other value throws ClassCastException
     * instead of emitting.
     */
    override suspend fun emit(value: T) {
        // Only emit if messages list is not empty
        if ((value as MessagesViewState).messages.isNotEmpty()) {
            thisUnsafeFlow.emit(value)
        }
    }
}
