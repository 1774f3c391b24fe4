/*
 * Moves a SwipeDragState with each drag delta and, on release, picks one of four outcomes: a left
 * exit, a blocked right swipe, a right exit or a spring back. Each delta is applied in its own
 * coroutine on the supplied scope, and onSwiping hears the delta and the resulting translation
 * before the offsets snap. The swipeActionDispatched flag is cleared at each touch-down and set
 * once an exit is chosen, so cancel paths do not pull back content that is already leaving. If
 * pointer input is cancelled mid-gesture, the offsets are reset and the cancellation is rethrown.
 */
package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

internal class SwipeInputHandler(
    private val swipeEnabled: Boolean,
    private val horizontalOnly: Boolean,
    private val lockAxisOnVerticalMovement: Boolean,
    private val interceptBeforeDescendants: Boolean,
    private val state: SwipeDragState,
    private val scope: CoroutineScope,
    private val onSwiping: suspend (
        swipeAmount: Offset,
        contentTranslation: Offset,
    ) -> Unit,
    private val flingSwipeEnabled: Boolean,
    private val leftSwipeThresholdPx: Float,
    private val rightSwipeThresholdPx: Float,
    private val blockRightSwipe: Boolean,
    private val screenExitOffsetPx: Float,
    private val onLeftSwiped: () -> Unit,
    private val onRightSwipeBlocked: () -> Unit,
    private val onRightSwiped: () -> Unit,
) : PointerInputEventHandler {
    /**
     * When swiping is disabled, this returns at once, so no gesture is ever awaited and the
     * offsets stay as they are.
     */
    override suspend fun PointerInputScope.invoke() {
        if (!swipeEnabled) return
        try {
            awaitSwipeGesture(
                allowVerticalMovement = !horizontalOnly,
                lockAxisOnVerticalMovement = lockAxisOnVerticalMovement,
                interceptBeforeDescendants = interceptBeforeDescendants,
                onSwipeStart = { handleSwipeStart(it) },
                onSwipe = { swipeAmount -> launchSwipeUpdate(swipeAmount) },
                onSwipeEnd = { velocity -> handleSwipeEnd(velocity) },
                onSwipeCancel = { onSwipeCancelled() },
            )
        } catch (exception: CancellationException) {
            // The reset only runs when no exit has been chosen, because an exit animation launched
            // on scope is still driving the offsets.
            if (state.swipeActionDispatched.not()) {
                // NonCancellable lets the suspending reset run inside a coroutine that is already
                // cancelled.
                withContext(NonCancellable) {
                    animateCancelSettle()
                }
            }
            // The exception is rethrown so the pointer-input coroutine still ends as cancelled.
            throw exception
        }
    }

    private fun PointerInputScope.handleSwipeStart(down: Offset) {
        state.swipeActionDispatched = false
        // The touch counts as the bottom half when it lands at or below the node's midpoint. For
        // example, with a height of 800, a down.y of 400 gives true.
        state.swipeStartedInBottomHalf = down.y >= (size.height / 2f)
    }

    private fun launchSwipeUpdate(swipeAmount: Offset) {
        scope.launch {
            // The new offset is read when the coroutine runs, not when the event arrives. For
            // example, an offsetX of 30 plus a delta of 12 gives a translation of 42, which is
            // reported before the snap.
            val newOffsetX = state.offsetX.value + swipeAmount.x
            val newOffsetY = state.offsetY.value + swipeAmount.y
            onSwiping(
                swipeAmount,
                Offset(x = newOffsetX, y = newOffsetY),
            )
            state.offsetX.snapTo(newOffsetX)
            state.offsetY.snapTo(newOffsetY)
        }
    }

    private fun PointerInputScope.handleSwipeEnd(velocity: Float) {
        val offsetX = state.offsetX.value
        // The fling threshold is turned into pixels with this scope's density.
        val velocityThresholdPx = SwipeDefaults.SWIPE_FLING_VELOCITY_THRESHOLD.toPx()
        val isFlingSwipe = flingSwipeEnabled && abs(velocity) >= velocityThresholdPx
        // A fling decides by the sign of the velocity alone, whatever the distance; otherwise the
        // offset must reach the threshold. With thresholds of 100, a slow release at -120 swipes
        // left, while a release at -50 above the velocity threshold also swipes left.
        val shouldSwipeLeft = if (isFlingSwipe) velocity < 0f else offsetX <= -leftSwipeThresholdPx
        val shouldSwipeRight = if (isFlingSwipe) velocity > 0f else offsetX >= rightSwipeThresholdPx
        // Left is checked before right. A blocked right swipe leaves swipeActionDispatched false,
        // so a later cancel may still spring the content back.
        when {
            shouldSwipeLeft -> {
                state.swipeActionDispatched = true
                scope.launch { animateLeftSwipe() }
            }

            shouldSwipeRight && blockRightSwipe -> {
                scope.launch { animateRightBlocked() }
            }

            shouldSwipeRight -> {
                state.swipeActionDispatched = true
                scope.launch { animateRightSwipe() }
            }

            else -> scope.launch { animateSnapBack() }
        }
    }

    /**
     * After an exit has been dispatched, a cancel does nothing so that the exit animation is not
     * interrupted.
     */
    private fun onSwipeCancelled() {
        if (state.swipeActionDispatched.not()) {
            scope.launch { animateSnapBack() }
        }
    }

    /**
     * The exit translation is reported first. Y springs to 0 in a child coroutine while X tweens
     * offscreen over 220 ms. Once X finishes, the callback runs and both offsets snap to 0, and a
     * zero translation is reported so the content ends at its origin.
     */
    private suspend fun CoroutineScope.animateLeftSwipe() {
        onSwiping(
            Offset(x = 0f, y = 0f),
            Offset(x = -screenExitOffsetPx, y = 0f),
        )
        launch { state.offsetY.animateTo(targetValue = 0f, animationSpec = spring()) }
        state.offsetX.animateTo(
            -screenExitOffsetPx,
            animationSpec = tween(
                durationMillis = 220,
                easing = SwipeDefaults.DECELERATE_ACCELERATE_EASING,
            ),
        )
        onLeftSwiped()
        state.offsetX.snapTo(0f)
        state.offsetY.snapTo(0f)
        onSwiping(Offset(x = 0f, y = 0f), Offset(x = 0f, y = 0f))
    }

    /**
     * Zero translation is reported first, then both axes ease back to 0 over 250 ms. The callback
     * fires once the X animation completes.
     */
    private suspend fun CoroutineScope.animateRightBlocked() {
        onSwiping(Offset(0f, 0f), Offset(0f, 0f))
        launch {
            state.offsetY.animateTo(
                0f,
                animationSpec = tween(
                    durationMillis = 250,
                    easing = getAccelerateDecelerateEasing(),
                ),
            )
        }
        state.offsetX.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 250,
                easing = getAccelerateDecelerateEasing(),
            ),
        )
        onRightSwipeBlocked()
    }

    /**
     * This mirrors animateLeftSwipe with a positive exit offset, calling onRightSwiped before
     * resetting to the origin.
     */
    private suspend fun CoroutineScope.animateRightSwipe() {
        onSwiping(
            Offset(x = 0f, y = 0f),
            Offset(x = screenExitOffsetPx, y = 0f),
        )
        launch { state.offsetY.animateTo(targetValue = 0f, animationSpec = spring()) }
        state.offsetX.animateTo(
            screenExitOffsetPx,
            animationSpec = tween(
                durationMillis = 220,
                easing = SwipeDefaults.DECELERATE_ACCELERATE_EASING,
            ),
        )
        onRightSwiped()
        state.offsetX.snapTo(0f)
        state.offsetY.snapTo(0f)
        onSwiping(Offset(x = 0f, y = 0f), Offset(x = 0f, y = 0f))
    }

    /**
     * Both axes spring back to 0. X is awaited, while Y runs in a child coroutine of the launching
     * scope.
     */
    private suspend fun CoroutineScope.animateSnapBack() {
        onSwiping(
            Offset(
                x = 0f,
                y = 0f,
            ),
            Offset(
                x = 0f,
                y = 0f,
            ),
        )

        launch { state.offsetY.animateTo(targetValue = 0f, animationSpec = spring()) }
        state.offsetX.animateTo(targetValue = 0f, animationSpec = spring())
    }

    /**
     * The offsets are snapped rather than animated so the reset finishes at once during
     * cancellation.
     */
    private suspend fun animateCancelSettle() {
        onSwiping(Offset(x = 0f, y = 0f), Offset(x = 0f, y = 0f))
        state.offsetX.snapTo(targetValue = 0f)
        state.offsetY.snapTo(targetValue = 0f)
    }
}
