package com.elvodex.v3.design.components.actionrow

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.coroutines.CoroutineScope

class SwipeToRevealState(
    val draggable: AnchoredDraggableState<BaseInterstitialFragment>,
    val scope: CoroutineScope,
    val haptic: HapticFeedback
) {
    /**
     * currentValue changes only when the row settles, so this stays false while dragging toward
     * Open.
     */
    val isOpen: Boolean
        get() = draggable.currentValue == BaseInterstitialFragment.Open

    suspend fun close() {
        draggable.animateTo(BaseInterstitialFragment.Closed)
    }
}
