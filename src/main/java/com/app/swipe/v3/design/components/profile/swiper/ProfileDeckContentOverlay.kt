/*
 * Draws card content inside a box and layers swipe-decision stamps over it, while working out one
 * alpha for the profile controls. A horizontal drag offset drives two side stamps whose opacity
 * grows with the distance dragged left or right, and the same offset fades the controls. When the
 * auto-swipe animation is a pass, like or super like, a stamp fades in on the matching side, and a
 * delayed animation fades the controls out in place of the drag fade. The chosen alpha reaches the
 * content through ProfileControlsAlphaProvider and is reported back through the callback.
 */
package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.app.swipe.ui.compose.toPx
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import com.aa.swipe.v3.design.components.profile.prompt.likes
import com.aa.swipe.v3.design.components.profile.prompt.pass
import com.aa.swipe.v3.design.components.profile.prompt.superLike
import kotlin.math.abs
import model.UiModel.BlankUiModel

/**
 * Overlay that wraps all card content.
 *
 * It owns:
 * 1. Side stamps during drag.
 * 2. Auto-swipe stamps.
 * 3. Profile controls fade during drag or auto-swipe.
 */
@Composable
fun ProfileDeckContentOverlay(
    modifier: Modifier,
    visible: Boolean,
    autoSwipeType: ProfileAnimation,
    dragOffset: Offset,
    isFromStandout: Boolean,
    showSideStamps: Boolean = true,
    topOffsetPx: Float = SwipeDefaults.stampTopOffset,
    hideControls: Boolean = false,
    onProfileControlsAlphaChanged: (Float) -> Unit,
    content: @Composable () -> Unit
) {
    val swipeWidth = dragOffset.x
    val fullOpacityDistance = SwipeDefaults.LIKE_PASS_STAMPS_OPACITY_DRAG_DISTANCE.toPx()
    val controlsFadeDistance = SwipeDefaults.PROFILE_CONTROLS_FADE_DRAG_DISTANCE.toPx()

    // Only leftward drag counts here: x = -60 with a 120 px full-opacity distance gives 0.5, and
    // any drag beyond 120 px stays at 1.
    val leftSwipeProgress =
        (abs(swipeWidth.coerceAtMost(0f)) / fullOpacityDistance).coerceIn(0f, 1f)
    val rightSwipeProgress =
        (swipeWidth.coerceAtLeast(0f) / fullOpacityDistance).coerceIn(0f, 1f)
    // Controls fade in both directions and reach 0 once the drag passes the fade distance; with
    // 100 px, x = 50 gives 0.5 and x = -150 clamps to 0.
    val dragControlsAlpha =
        (1f - abs(swipeWidth) / controlsFadeDistance).coerceIn(0f, 1f)

    val isAutoSwipeDecision = autoSwipeType.showsDecisionStamp()

    val autoSwipeControlsAlpha = remember { Animatable(1f) }

    // Keyed on the decision flag, so the effect restarts whenever it flips; snapping to 1 first
    // makes each new decision fade from full opacity and restores the controls when the decision
    // ends.
    LaunchedEffect(isAutoSwipeDecision) {
        autoSwipeControlsAlpha.snapTo(1f)

        if (isAutoSwipeDecision) {
            // Controls stay fully visible for 300 ms, then fade to 0 over 150 ms.
            autoSwipeControlsAlpha.animateTo(
                targetValue = 0f,
                animationSpec = tween(
                    durationMillis = 150,
                    delayMillis = 300
                )
            )
        }
    }

    // hideControls overrides everything, then an auto-swipe decision, then drag distance.
    val profileControlsAlpha = when {
        hideControls -> 0f
        isAutoSwipeDecision -> autoSwipeControlsAlpha.value
        else -> dragControlsAlpha
    }

    // Runs again for each new alpha value, including every animated frame that changes it.
    LaunchedEffect(profileControlsAlpha) {
        onProfileControlsAlphaChanged(profileControlsAlpha)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        ProfileControlsAlphaProvider(
            alpha = profileControlsAlpha,
            autoSwipeType = autoSwipeType
        ) {
            content()
        }

        if (showSideStamps) {
            // A leftward drag reveals the pass stamp on the right edge.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = (topOffsetPx - SwipeDefaults.STAMP_SHADOW_TOP_PADDING.value).dp)
                    .alpha(leftSwipeProgress)
                    .padding(SwipeDefaults.STAMP_SHADOW_PADDING)
            ) {
                BlankUiModel.pass()
            }

            // A rightward drag reveals the like stamp on the left edge.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(y = (topOffsetPx - SwipeDefaults.STAMP_SHADOW_TOP_PADDING.value).dp)
                    .alpha(rightSwipeProgress)
                    .padding(SwipeDefaults.STAMP_SHADOW_PADDING)
            ) {
                BlankUiModel.likes(isViewingStandouts = isFromStandout)
            }
        }

        // Only the fade-in is specified; the stamp side follows the auto-swipe type, with pass on
        // the right like its drag stamp.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier
                .align(
                    if (autoSwipeType == ProfileAnimation.Pass) {
                        Alignment.TopEnd
                    } else {
                        Alignment.TopStart
                    }
                )
                .offset(y = (topOffsetPx - SwipeDefaults.STAMP_SHADOW_TOP_PADDING.value).dp),
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 150,
                    delayMillis = 0,
                    easing = LinearOutSlowInEasing
                ),
                initialAlpha = 0f
            ),
        ) {
            Box(
                modifier = Modifier.padding(SwipeDefaults.STAMP_SHADOW_PADDING)
            ) {
                // Like and any other value fall through to the like stamp.
                when (autoSwipeType) {
                    ProfileAnimation.Pass -> BlankUiModel.pass()
                    ProfileAnimation.SuperLike -> BlankUiModel.superLike(
                        drawable = R.drawable.ic_btn_superlike
                    )
                    else -> BlankUiModel.likes(isViewingStandouts = isFromStandout)
                }
            }
        }
    }
}

/**
 * True for exactly the three decision animations; any other value leaves the controls to the drag
 * fade.
 */
fun ProfileAnimation.showsDecisionStamp(): Boolean {
    return this == ProfileAnimation.Pass ||
        this == ProfileAnimation.Like ||
        this == ProfileAnimation.SuperLike
}
