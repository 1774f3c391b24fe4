/*
 * Wraps a Boolean flow so that collectors receive only its false values, because each true value
 * is dropped before it reaches them.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnsafeTransformFlow(private val source: Flow<Boolean>) : Flow<Boolean>{
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(UnsafeTransformCollector(collector))}
}
