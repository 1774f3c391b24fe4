/*
 * Turns vertical drags into a dismissal: upward movement adds to a shared distance, and once that
 * reaches the threshold onDismiss runs and the distance resets. A downward step, the end of a
 * gesture or a cancel clears the distance. As a suspend function of PointerInputScope, an instance
 * can be passed directly as a pointerInput block.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

class SwipeDismissDragHandler(
    private val verticalDragDistancePx: MutableFloatState,
    private val swipeDismissThresholdPx: Float,
    private val onDismiss: () -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) = with(p1) {
        detectVerticalDragGestures(
            onDragEnd = { verticalDragDistancePx.floatValue = 0f },
            onDragCancel = { verticalDragDistancePx.floatValue = 0f },
            onVerticalDrag = { change, dragAmount ->
                change.consume()
                // Accumulate upward drag; any downward movement resets the distance
                if (dragAmount < 0f) {
                    // Upward drag amounts are negative, so negating them grows the distance; at 1x
                    // density, steps of -10, -10 and -5 px reach 25, past the 24 px threshold.
                    verticalDragDistancePx.floatValue = verticalDragDistancePx.floatValue + -dragAmount
                    if (verticalDragDistancePx.floatValue >= swipeDismissThresholdPx) {
                        onDismiss()
                        // Resetting after dismissal means a continued drag must cover the full
                        // threshold again before onDismiss fires again.
                        verticalDragDistancePx.floatValue = 0f
                    }
                } else {
                    verticalDragDistancePx.floatValue = 0f
                }
            },
        )
    }
}
