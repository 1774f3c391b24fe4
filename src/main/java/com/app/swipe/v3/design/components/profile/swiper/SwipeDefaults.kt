/*
 * Collects fixed easing, dp, ratio and millisecond values for the profile card swiper in one
 * internal object. The values cover drag thresholds, rotation, the card behind, stamps, padding
 * and animation timing.
 */
package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object SwipeDefaults {

    /**
     * The control points (0, 0) and (0.15, 1) make the curve climb steeply at the start and then
     * flatten, so most of the change happens early.
     */
    val DECELERATE_ACCELERATE_EASING: Easing = CubicBezierEasing(
        0.0f,
        0.0f,
        0.15f,
        1.0f
    )

    val LEFT_SWIPE_THRESHOLD: Dp = 55.dp

    val RIGHT_SWIPE_THRESHOLD: Dp = 40.dp

    /**
     * Each extended threshold is exactly double its base value: 55 to 110 on the left and 40 to 80
     * on the right.
     */
    val LEFT_SWIPE_THRESHOLD_EXTENDED: Dp = 110.dp

    val RIGHT_SWIPE_THRESHOLD_EXTENDED: Dp = 80.dp

    val SWIPE_FLING_VELOCITY_THRESHOLD: Dp = 1200.dp

    val SWIPE_ROTATION_DISTANCE: Dp = 180.dp

    const val MAX_SWIPE_ROTATION_DEGREES = 12f

    val SCREEN_EXIT_PADDING: Dp = 96.dp

    /**
     * The scale of 0.98 and the 6 dp downward shift are starting values that the reset distance on
     * the line below is named after.
     */
    const val CARD_BEHIND_INITIAL_SCALE = 0.98f
    val CARD_BEHIND_INITIAL_TRANSLATE_Y: Dp = 6.dp
    val CARD_BEHIND_DRAG_DISTANCE_TO_RESET_TRANSFORM: Dp = 120.dp

    val LIKE_PASS_STAMPS_OPACITY_DRAG_DISTANCE: Dp = 120.dp
    val PROFILE_CONTROLS_FADE_DRAG_DISTANCE: Dp = 120.dp

    val STAMP_SHADOW_TOP_PADDING: Dp = 16.dp
    /**
     * The top value reuses STAMP_SHADOW_TOP_PADDING, so both stay equal when one is changed.
     */
    val STAMP_SHADOW_PADDING: PaddingValues = PaddingValues(
        start = 16.dp,
        top = STAMP_SHADOW_TOP_PADDING,
        end = 16.dp,
        bottom = 32.dp
    )

    val STAMP_TOP_OFFSET: Dp = 106.dp
    val BLOCK_STAMP_TOP_OFFSET: Dp = 16.dp

    val SWIPE_DIM_TRAVEL_DISTANCE: Dp = 120.dp

    // Padding around a deck card: the regular deck leaves room below for the action bar, the
    // compact deck sits closer to the edges
    val cardHorizontalPadding: Dp = 8.dp
    val cardTopPadding: Dp = 8.dp
    val cardBottomPadding: Dp = 96.dp
    val compactCardTopPadding: Dp = 4.dp
    val compactCardBottomPadding: Dp = 72.dp

    const val HORIZONTAL_SWIPE_VERTICAL_SLACK_RATIO = 1.35f

    // Animation durations
    const val BOUNCE_BACK_ANIMATION_MILLIS = 250
    const val REWIND_ANIMATION_MILLIS = 220
    const val CARD_REWIND_ANIMATION_MILLIS = 500
    const val SWIPE_DISMISS_ANIMATION_MILLIS = 220
    const val CARD_AUTO_SWIPE_ANIMATION_MILLIS = 150
    /**
     * These delays are typed Long, unlike the Int animation durations beside them.
     */
    const val CARD_AUTO_SWIPE_DELAY_ANIMATION_MILLIS = 300L
    const val CARD_AUTO_SWIPE_INTERSTITIAL_PASS_DELAY_ANIMATION_MILLIS = 100L
    const val PROFILE_FADE_IN_ANIMATION_MILLIS = 300

    const val AUTO_SWIPE_DISMISS_ANIMATION_MILLIS = 500
    const val AUTO_SWIPE_PASS_STAMP_DURATION_ALPHA = 150
    const val AUTO_SWIPE_MOVEMENT_DELAY_MILLIS = 200L
}
