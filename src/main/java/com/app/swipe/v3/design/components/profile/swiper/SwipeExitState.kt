/*
 * Pairs a swipe drag state with an exit offset in pixels.
 */
package com.app.swipe.v3.design.components.profile.swiper

class SwipeExitState(
    val state: SwipeDragState,
    val screenExitOffsetPx: Float
)
