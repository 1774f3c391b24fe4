/*
 * Provides swipeable profile cards: a single opened profile, a stacked deck where only the top
 * card follows the finger, and an action bar that hides during some animations. Both swipers share
 * deckSwipe, which turns drag gestures into offsets on a SwipeDragState. On release it either
 * flies the card past exitPx to a side or upward, or bounces it back to rest. playDecision drives
 * the same offsets when a decision arrives through animation while animationState is Idle.
 * rememberSwipeThresholds computes all distances in pixels, and onSwipeProgress is reset to 0
 * after every release or cancel.
 */
package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.app.swipe.v3.design.components.profile.animations.AnimationState
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import com.app.swipe.v3.design.components.profile.animations.SwipeDirection
import com.app.swipe.v3.design.components.profile.animations.exitDirection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * An opened profile that can be swiped away to either side. The swipe reports its side through
 * [onSwipeDirection] once the card has left the screen; [onSwipeProgress] follows the drag from -1
 * (pass threshold) to 1 (like threshold).
 */
@Composable
fun ProfileSwiper(
    profileId: String,
    animation: ProfileAnimation,
    animationState: AnimationState,
    listState: LazyListState,
    onOpen: () -> Unit,
    onClose: () -> Unit,
    onSwipeDirection: (SwipeDirection) -> Unit,
    onSwipeProgress: (Float) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Keyed on profileId, so a new profile starts with both offsets at 0 instead of inheriting the
    // previous card's off-screen position.
    val dragState = remember(profileId) { SwipeDragState(initialOffsetX = 0f) }
    val scope = rememberCoroutineScope()
    val thresholds = rememberSwipeThresholds()
    // Held as updated state so the effect below, keyed only on profileId, calls the latest lambdas
    // without restarting and closing then reopening the same profile.
    val currentOnOpen by rememberUpdatedState(onOpen)
    val currentOnClose by rememberUpdatedState(onClose)

    // The profile counts as open while it is shown
    DisposableEffect(profileId) {
        currentOnOpen()
        onDispose { currentOnClose() }
    }
    // Each profile starts at its top
    LaunchedEffect(profileId) { listState.scrollToItem(0) }
    // A decision taken outside the drag plays out once the card is at rest
    LaunchedEffect(animation, animationState) {
        // Any other state skips the decision. A change of either key restarts the effect, which
        // cancels a playDecision still running.
        if (animationState == AnimationState.Idle) {
            dragState.playDecision(animation, thresholds.exitPx)
        }
    }

    // Swiping is always enabled here and onSwipedUp is null, so vertical drags never move this
    // card and no upward decision exists.
    Box(
        modifier = modifier.deckSwipe(
            dragState = dragState,
            scope = scope,
            enabled = true,
            thresholds = thresholds,
            onSwiped = onSwipeDirection,
            onSwipedUp = null,
            onSwipeProgress = onSwipeProgress,
        )
    ) {
        content()
    }
}

/**
 * The deck: every id is a card, the last one on top and the only one that follows the finger. A
 * left swipe passes, a right swipe likes and an upward swipe super likes the top card.
 */
@Composable
fun StackedProfileSwiper(
    profileIds: ImmutableList<String>,
    isLoading: Boolean,
    animationState: AnimationState,
    animation: ProfileAnimation,
    canSwipe: Boolean,
    horizontalPadding: Dp,
    isCompact: Boolean,
    topPadding: Dp,
    bottomPadding: Dp,
    likedProfileIds: ImmutableSet<String>,
    onPass: () -> Unit,
    onLike: () -> Unit,
    onSuperLike: () -> Unit,
    onProfileOpen: () -> Unit,
    onProfileClose: () -> Unit,
    onSwipeProgress: (Float) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (profileId: String, isTopCard: Boolean, isLiked: Boolean, isCompact: Boolean) -> Unit,
) {
    // The last id is the top card. An empty list gives null, so no profile is opened or closed.
    val topProfileId = profileIds.lastOrNull()
    val scope = rememberCoroutineScope()
    val thresholds = rememberSwipeThresholds()
    val density = LocalDensity.current
    val behindTranslateYPx = with(density) { SwipeDefaults.CARD_BEHIND_INITIAL_TRANSLATE_Y.toPx() }
    val currentOnOpen by rememberUpdatedState(onProfileOpen)
    val currentOnClose by rememberUpdatedState(onProfileClose)

    // The top card is the open profile until it leaves the deck
    DisposableEffect(topProfileId) {
        // When the top card leaves, for example [a, b] becoming [a], the old effect's onDispose
        // closes b before the new effect opens a.
        if (topProfileId != null) currentOnOpen()
        onDispose { if (topProfileId != null) currentOnClose() }
    }

    Box(
        modifier = modifier.padding(start = horizontalPadding, end = horizontalPadding, top = topPadding, bottom = bottomPadding)
    ) {
        // Cards are drawn in list order, so each later id sits above the earlier ones in the Box.
        for (profileId in profileIds) {
            // Keying by id keeps each card's remembered dragState with its profile as cards are
            // removed, so the card beneath keeps its state when it becomes the top.
            key(profileId) {
                val isTopCard = profileId == topProfileId
                val dragState = remember { SwipeDragState(initialOffsetX = 0f) }
                if (isTopCard) {
                    // Only the top card plays decisions that come from outside the drag.
                    LaunchedEffect(animation, animationState) {
                        if (animationState == AnimationState.Idle) {
                            dragState.playDecision(animation, thresholds.exitPx)
                        }
                    }
                }
                val cardModifier = if (isTopCard) {
                    // enabled is a pointerInput key, so the gesture handling restarts when loading
                    // or canSwipe changes.
                    Modifier.deckSwipe(
                        dragState = dragState,
                        scope = scope,
                        enabled = canSwipe && !isLoading,
                        thresholds = thresholds,
                        onSwiped = { direction -> if (direction == SwipeDirection.Left) onPass() else onLike() },
                        onSwipedUp = onSuperLike,
                        onSwipeProgress = onSwipeProgress,
                    )
                } else {
                    // Cards underneath wait slightly smaller and lower than the top card
                    Modifier.graphicsLayer {
                        scaleX = SwipeDefaults.CARD_BEHIND_INITIAL_SCALE
                        scaleY = SwipeDefaults.CARD_BEHIND_INITIAL_SCALE
                        translationY = behindTranslateYPx
                    }
                }
                Box(modifier = cardModifier) {
                    // Each card looks up its own liked flag.
                    content(profileId, isTopCard, likedProfileIds.contains(profileId), isCompact)
                }
            }
        }
    }
}

/**
 * The row of swipe action buttons under the deck, drawn at [scale]. It stays while no animation
 * plays or while one of [enabledAnimations] plays, and steps aside for the others.
 */
@Composable
fun SwipeActionBar(
    scale: Float,
    animation: ProfileAnimation,
    enabledAnimations: ImmutableSet<ProfileAnimation>,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Returns before drawing anything. With enabledAnimations = {Like}, the bar shows for None and
    // Like but is left out for Pass.
    if (animation != ProfileAnimation.None && !enabledAnimations.contains(animation)) return
    Row(
        modifier = modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

/**
 * Distances in pixels used for decisions, exit targets and tilt.
 */
private class SwipeThresholds(val leftPx: Float, val rightPx: Float, val upPx: Float, val exitPx: Float, val rotationDistancePx: Float)

@Composable
private fun rememberSwipeThresholds(): SwipeThresholds {
    val density = LocalDensity.current
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    /**
     * Recomputed only when density or screen width changes, for example on rotation.
     */
    return remember(density, screenWidthDp) {
        with(density) {
            SwipeThresholds(
                leftPx = SwipeDefaults.LEFT_SWIPE_THRESHOLD.toPx(),
                rightPx = SwipeDefaults.RIGHT_SWIPE_THRESHOLD.toPx(),
                upPx = SwipeDefaults.LEFT_SWIPE_THRESHOLD_EXTENDED.toPx(),
                exitPx = screenWidthDp.dp.toPx() + SwipeDefaults.SCREEN_EXIT_PADDING.toPx(),
                rotationDistancePx = SwipeDefaults.SWIPE_ROTATION_DISTANCE.toPx(),
            )
        }
    }
}

// Moves the card off screen for a decision, or back to rest for a rewind
private suspend fun SwipeDragState.playDecision(animation: ProfileAnimation, exitPx: Float) {
    when (animation) {
        ProfileAnimation.None -> Unit
        ProfileAnimation.Rewind -> {
            // Both offsets return to 0 one after the other, X first, because animateTo suspends.
            offsetX.animateTo(0f, tween(SwipeDefaults.REWIND_ANIMATION_MILLIS))
            offsetY.animateTo(0f, tween(SwipeDefaults.REWIND_ANIMATION_MILLIS))
        }
        else -> {
            // Only X moves. SuperLike exits Right, so offsetX animates to +exitPx.
            val target = if (animation.exitDirection() == SwipeDirection.Left) -exitPx else exitPx
            offsetX.animateTo(target, tween(SwipeDefaults.SWIPE_DISMISS_ANIMATION_MILLIS))
        }
    }
}

private fun Modifier.deckSwipe(
    dragState: SwipeDragState,
    scope: CoroutineScope,
    enabled: Boolean,
    thresholds: SwipeThresholds,
    onSwiped: (SwipeDirection) -> Unit,
    onSwipedUp: (() -> Unit)?,
    onSwipeProgress: (Float) -> Unit,
): Modifier = this
    .pointerInput(enabled, dragState) {
        // Returning leaves no gesture detector, so drags are ignored, while graphicsLayer still
        // applies the current offsets.
        if (!enabled) return@pointerInput
        detectDragGestures(
            onDragEnd = {
                val x = dragState.offsetX.value
                val y = dragState.offsetY.value
                scope.launch {
                    when {
                        // Up wins only when upward swipes exist, the card rose at least upPx and
                        // rose more than it moved sideways. With upPx 250, x = -200 and y = -300
                        // is up, but x = -300 and y = -300 falls through to the left check.
                        onSwipedUp != null && -y >= thresholds.upPx && -y > kotlin.math.abs(x) -> {
                            dragState.offsetY.animateTo(-thresholds.exitPx, tween(SwipeDefaults.SWIPE_DISMISS_ANIMATION_MILLIS))
                            // The callback fires only after the exit animation completes.
                            onSwipedUp()
                        }
                        // Left is checked before right; both require reaching the side's
                        // threshold.
                        x <= -thresholds.leftPx -> {
                            dragState.offsetX.animateTo(-thresholds.exitPx, tween(SwipeDefaults.SWIPE_DISMISS_ANIMATION_MILLIS))
                            onSwiped(SwipeDirection.Left)
                        }
                        x >= thresholds.rightPx -> {
                            dragState.offsetX.animateTo(thresholds.exitPx, tween(SwipeDefaults.SWIPE_DISMISS_ANIMATION_MILLIS))
                            onSwiped(SwipeDirection.Right)
                        }
                        else -> {
                            // Y returns in a child coroutine so both axes bounce back together.
                            launch { dragState.offsetY.animateTo(0f, tween(SwipeDefaults.BOUNCE_BACK_ANIMATION_MILLIS)) }
                            dragState.offsetX.animateTo(0f, tween(SwipeDefaults.BOUNCE_BACK_ANIMATION_MILLIS))
                        }
                    }
                    // Runs after the chosen branch's animation ends, whichever it was.
                    onSwipeProgress(0f)
                }
            },
            onDragCancel = {
                scope.launch {
                    launch { dragState.offsetY.animateTo(0f, tween(SwipeDefaults.BOUNCE_BACK_ANIMATION_MILLIS)) }
                    dragState.offsetX.animateTo(0f, tween(SwipeDefaults.BOUNCE_BACK_ANIMATION_MILLIS))
                    onSwipeProgress(0f)
                }
            },
        ) { change, dragAmount ->
            change.consume()
            // Each drag delta launches its own coroutine and snaps the offset instantly, without
            // animation.
            scope.launch {
                dragState.offsetX.snapTo(dragState.offsetX.value + dragAmount.x)
                // Vertical movement is tracked only when an upward swipe can be decided.
                if (onSwipedUp != null) dragState.offsetY.snapTo(dragState.offsetY.value + dragAmount.y)
                val x = dragState.offsetX.value
                // Progress divides by the threshold of the side the card is on. With leftPx 300, x
                // = -150 gives -0.5, and anything past the threshold is clamped to -1 or 1.
                val threshold = if (x < 0f) thresholds.leftPx else thresholds.rightPx
                onSwipeProgress((x / threshold).coerceIn(-1f, 1f))
            }
        }
    }
    .graphicsLayer {
        translationX = dragState.offsetX.value
        translationY = dragState.offsetY.value
        // Tilt grows with horizontal offset and is clamped. At half of rotationDistancePx the card
        // turns half of MAX_SWIPE_ROTATION_DEGREES, negative when left of rest.
        rotationZ = (dragState.offsetX.value / thresholds.rotationDistancePx * SwipeDefaults.MAX_SWIPE_ROTATION_DEGREES)
            .coerceIn(-SwipeDefaults.MAX_SWIPE_ROTATION_DEGREES, SwipeDefaults.MAX_SWIPE_ROTATION_DEGREES)
    }
