/*
 * Holds one block's animated swipe offsets and gesture flags as Compose-observable values.
 */
package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/**
 * Per-block drag/animation state.
 */
internal class SwipeDragState(initialOffsetX: Float) {
    /**
     * Only the horizontal offset takes an initial value; offsetY always starts at 0.
     */
    val offsetX = Animatable(initialOffsetX)
    val offsetY = Animatable(0f)
    var totalSwipeAmount by mutableStateOf(Offset.Zero)
    var swipeStartedInBottomHalf by mutableStateOf(true)
    var swipeActionDispatched by mutableStateOf(false)
}
