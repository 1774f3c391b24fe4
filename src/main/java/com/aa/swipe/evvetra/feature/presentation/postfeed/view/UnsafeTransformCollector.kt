package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the values that are not true.
 */
internal class UnsafeTransformCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // True values are dropped. Any other value, including false or a non Boolean, is passed
        // on.
        if (value is Boolean && value) return
        collector.emit(value)
    }
}
