/*
 * Wraps a page-index callback as a FlowCollector, passing each emitted Int straight to it.
 */
package com.app.swipe.account.view

import kotlinx.coroutines.flow.FlowCollector

internal class CarouselRotationCollector(
    private val onCarouselRotated: (Int) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onCarouselRotated(value)
    }
}
