/*
 * Builds the swipeable profile content: a remembered drag state, a composable that creates a
 * SwipeInputHandler and gives the content a pointerInput modifier driven by it, and the gesture
 * loop that the handler runs. For each gesture, the loop reports the down position, then per-move
 * deltas once a horizontal drag is recognised, and finally either the horizontal release velocity
 * or a cancel. The handler and the modifier are keyed on the same configuration, so changing any
 * option rebuilds the handler and restarts gesture detection.
 */
package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.animation.core.Easing
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import kotlin.math.PI
import kotlin.math.cos

// Sine-shaped ease-in-out curve: 0.5 * (1 - cos(pi * t)).
private val AccelerateDecelerateEasing = Easing { fraction ->
    (0.5f * (1 - cos(fraction * PI))).toFloat()
}

/**
 * This exposes the private easing to the handler. Fractions 0, 0.5 and 1 map to 0, 0.5 and 1, with
 * slower change near both ends.
 */
internal fun getAccelerateDecelerateEasing(): Easing = AccelerateDecelerateEasing

@Composable
fun rememberSwipeableProfileState(initialOffsetX: Float = 0f): SwipeDragState {
    // Keyed on initialOffsetX, so passing a different initial offset creates a fresh state and
    // drops the current offsets.
    return remember(initialOffsetX) {
        SwipeDragState(initialOffsetX = initialOffsetX)
    }
}

@Composable
fun SwipeableProfileContent(
    state: SwipeDragState,
    swipeEnabled: Boolean,
    leftSwipeThresholdPx: Float,
    rightSwipeThresholdPx: Float,
    screenExitOffsetPx: Float,
    horizontalOnly: Boolean = true,
    blockRightSwipe: Boolean = false,
    lockAxisOnVerticalMovement: Boolean = false,
    interceptBeforeDescendants: Boolean = false,
    flingSwipeEnabled: Boolean = false,
    onSwiping: suspend (swipeAmount: Offset, contentTranslation: Offset) -> Unit,
    onLeftSwiped: () -> Unit,
    onRightSwiped: () -> Unit,
    onRightSwipeBlocked: () -> Unit = {},
    content: @Composable (modifier: Modifier) -> Unit,
) {
    // Animations launched on this scope survive pointerInput restarts and are cancelled only when
    // this composable leaves composition.
    val scope = rememberCoroutineScope()

    // The lambdas are keys too, so passing new lambda instances on recomposition creates a new
    // handler. Because the handler is also a pointerInput key, that restarts gesture input.
    val swipeInputHandler = remember(
        swipeEnabled,
        leftSwipeThresholdPx,
        rightSwipeThresholdPx,
        screenExitOffsetPx,
        horizontalOnly,
        blockRightSwipe,
        lockAxisOnVerticalMovement,
        interceptBeforeDescendants,
        flingSwipeEnabled,
        state,
        scope,
        onSwiping,
        onLeftSwiped,
        onRightSwiped,
        onRightSwipeBlocked,
    ) {
        SwipeInputHandler(
            swipeEnabled = swipeEnabled,
            horizontalOnly = horizontalOnly,
            lockAxisOnVerticalMovement = lockAxisOnVerticalMovement,
            interceptBeforeDescendants = interceptBeforeDescendants,
            state = state,
            scope = scope,
            onSwiping = onSwiping,
            flingSwipeEnabled = flingSwipeEnabled,
            leftSwipeThresholdPx = leftSwipeThresholdPx,
            rightSwipeThresholdPx = rightSwipeThresholdPx,
            blockRightSwipe = blockRightSwipe,
            screenExitOffsetPx = screenExitOffsetPx,
            onLeftSwiped = onLeftSwiped,
            onRightSwipeBlocked = onRightSwipeBlocked,
            onRightSwiped = onRightSwiped,
        )
    }

    // Swipes are only detected if the content applies this modifier to its layout.
    content(
        Modifier.pointerInput(
            swipeEnabled,
            leftSwipeThresholdPx,
            rightSwipeThresholdPx,
            screenExitOffsetPx,
            horizontalOnly,
            blockRightSwipe,
            lockAxisOnVerticalMovement,
            interceptBeforeDescendants,
            flingSwipeEnabled,
            swipeInputHandler,
            block = swipeInputHandler,
        ),
    )
}

/**
 * Runs the swipe recognition loop, one gesture at a time, following only the first pointer change
 * of each event. Vertical movement is passed on only when allowVerticalMovement is true.
 * lockAxisOnVerticalMovement cancels gestures that turn vertical before they turn horizontal.
 */
internal suspend fun PointerInputScope.awaitSwipeGesture(
    allowVerticalMovement: Boolean,
    lockAxisOnVerticalMovement: Boolean,
    interceptBeforeDescendants: Boolean,
    onSwipeStart: (Offset) -> Unit,
    onSwipe: (swipeAmount: Offset) -> Unit,
    onSwipeEnd: (velocity: Float) -> Unit,
    onSwipeCancel: () -> Unit,
) {
    awaitEachGesture {
        // The Initial pass sees events before descendants, letting the swipe consume them first.
        // The Main pass sees them after descendants.
        val pointerPass = if (interceptBeforeDescendants) {
            PointerEventPass.Initial
        } else {
            PointerEventPass.Main
        }
        // With requireUnconsumed false, a down already consumed by a child still starts tracking.
        val down = awaitFirstDown(requireUnconsumed = false, pass = pointerPass)
        val velocityTracker = VelocityTracker()
        var totalHorizontalDrag = 0f
        var totalVerticalDrag = 0f
        var isHorizontalDragStarted = false

        velocityTracker.addPointerInputChange(down)
        onSwipeStart(down.position)

        do {
            val event = awaitPointerEvent(pass = pointerPass)
            // An event with no changes jumps to the loop condition, which is then false, so the
            // gesture ends as if released.
            val change = event.changes.firstOrNull() ?: continue

            velocityTracker.addPointerInputChange(change)

            // A change consumed elsewhere cancels the gesture, even after horizontal drag has
            // started.
            if (change.isConsumed) {
                onSwipeCancel()
                return@awaitEachGesture
            }

            val dragAmount = change.positionChange()
            totalHorizontalDrag += dragAmount.x
            totalVerticalDrag += dragAmount.y

            if (isHorizontalDragStarted.not()) {
                // The drag becomes horizontal once total |x| exceeds touch slop and |y|/1.35, and
                // it stays horizontal afterwards. For example, with a slop of 8, x = 20 and y =
                // 25: 25/1.35 ≈ 18.5, so the drag starts.
                isHorizontalDragStarted =
                    kotlin.math.abs(totalHorizontalDrag) > viewConfiguration.touchSlop &&
                        kotlin.math.abs(totalHorizontalDrag) >
                        kotlin.math.abs(totalVerticalDrag) / 1.35f
            }

            // When locking is on, vertical travel beyond slop before horizontal recognition ends
            // the gesture as a cancel.
            if (
                lockAxisOnVerticalMovement &&
                isHorizontalDragStarted.not() &&
                kotlin.math.abs(totalVerticalDrag) > viewConfiguration.touchSlop
            ) {
                onSwipeCancel()
                return@awaitEachGesture
            }

            if (isHorizontalDragStarted) {
                change.consume()
                // Only this event's delta is sent, so the movement accumulated before recognition
                // is never applied to the offsets.
                onSwipe(
                    Offset(
                        x = dragAmount.x,
                        y = if (allowVerticalMovement) dragAmount.y else 0f,
                    ),
                )
            }
        } while (
            event.changes.any {
                it.pressed
            }
        )

        // The velocity is the horizontal component of the tracked first pointer, in pixels per
        // second.
        if (isHorizontalDragStarted) {
            onSwipeEnd(velocityTracker.calculateVelocity().x)
        } else {
            onSwipeCancel()
        }
    }
}
