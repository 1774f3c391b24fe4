/*
 * Passes each emitted count to the fragment's setSwlyCount as an Int. toInt truncates fractional
 * values, so 2.7 becomes 2.
 */
package com.aa.swipe.swly

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class LikesCountCollector(private val fragment: SeeWhoLikedYouFragment) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        coroutineContext.ensureActive()
        fragment.setSwlyCount(value.toInt())
    }
}
