/*
 * Bundles a row's anchored drag state with the coroutine scope and haptic handle captured when it
 * was remembered, and exposes whether the row rests open plus a suspending close.
 */
package com.elvodex.v3.design.components.actionrow

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class SwipeToRevealState(
    val draggable: AnchoredDraggableState<SwipeToRevealValue>,
    val scope: CoroutineScope,
    val haptic: HapticFeedback
) {
    val isOpen: Boolean
        get() = draggable.currentValue == SwipeToRevealValue.Open

    /**
     * Suspends until the animation ends, so callers need a coroutine, as the coordinator gets from
     * the row's scope.
     */
    suspend fun close() {
        draggable.animateTo(SwipeToRevealValue.Closed)
    }
}
