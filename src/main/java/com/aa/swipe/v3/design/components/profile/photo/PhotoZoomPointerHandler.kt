/*
 * Turns raw touches on a photo into a temporary pinch-zoom, writing scale, offsets and transform
 * origin into state objects supplied by the caller. Each gesture is one pass of the
 * awaitEachGesture loop: while two or more pointers are pressed it scales and pans that state, and
 * with fewer pointers it only consumes moves while zoomed. When every pointer lifts, it clears the
 * gesture flag and launches spring animations that return scale to 1 and both offsets to 0. The
 * next touch cancels those animations. The first zoom past 1× before a full reset calls
 * onPhotoZoomed once.
 */
package com.aa.swipe.v3.design.components.profile.photo

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * All state is read and written in place, so the same scale, offset and origin values drive
 * whatever draws the photo.
 */
class PhotoZoomPointerHandler(
    private val scale: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val onPhotoZoomed: (hasSticker: Boolean) -> Unit,
    private val hasSticker: Boolean,
    private val scope: CoroutineScope,
    private val isGestureActive: MutableState<Boolean>,
    private val transformOriginX: MutableFloatState,
    private val transformOriginY: MutableFloatState,
    private val hasTrackedZoom: MutableState<Boolean>
) : PointerInputEventHandler {

    /**
     * Parent of the three reset animations, so one cancel stops all of them.
     */
    private var snapBackJob: Job? = null

    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // Starts the gesture even if another handler already consumed the down event.
            awaitFirstDown(requireUnconsumed = false)
            // Stops a running snap-back so its frames do not overwrite the values this gesture is
            // about to change.
            snapBackJob?.cancel()
            isGestureActive.value = true

            // Keeps the origin step below to the first multi-finger event of each pinch.
            var isPinching = false

            while (true) {
                val event = awaitPointerEvent()
                val pressedCount = event.changes.count { it.pressed }
                val zoomChange = event.calculateZoom()
                val panChange = event.calculatePan()

                if (pressedCount >= 2) {
                    if (!isPinching) {
                        // Move the transform origin to the pinch centroid, as a fraction of the photo size
                        val centroid = event.calculateCentroid(useCurrent = true)
                        if (centroid != Offset.Unspecified) {
                            // The centroid becomes a 0..1 fraction, so a centroid at x=300 on a
                            // 400-wide photo gives ox=0.75.
                            val ox = (centroid.x / size.width).coerceIn(0f, 1f)
                            val oy = (centroid.y / size.height).coerceIn(0f, 1f)

                            // Adjust offset to keep the current visible region stable
                            val currentScale = scale.floatValue
                            // At 1× a different origin changes nothing visible, so only the origin
                            // is updated.
                            if (currentScale > 1f) {
                                val deltaOriginX = ox - transformOriginX.floatValue
                                val deltaOriginY = (oy - transformOriginY.floatValue) * size.height
                                // The offset cancels the shift caused by moving the origin: at
                                // scale 2, moving the origin from 0.5 to 0.75 on a 400-wide photo
                                // adds 0.25*400*1 = 100 to offsetX.
                                offsetX.floatValue += deltaOriginX * size.width * (currentScale - 1f)
                                offsetY.floatValue += deltaOriginY * (currentScale - 1f)
                            }

                            transformOriginX.floatValue = ox
                            transformOriginY.floatValue = oy
                        }
                        isPinching = true
                    }

                    // The scale never drops below 1: 1.2 with a zoomChange of 0.5 gives 0.6, which
                    // is clamped to 1.
                    val newScale = (scale.floatValue * zoomChange).coerceAtLeast(1f)
                    scale.floatValue = newScale

                    // The pan is added even when the scale is clamped at 1; the snap-back
                    // animation clears it afterwards.
                    offsetX.floatValue += panChange.x
                    offsetY.floatValue += panChange.y

                    // Report the first zoom beyond 1× until the flag is reset
                    if (scale.floatValue > 1f && !hasTrackedZoom.value) {
                        hasTrackedZoom.value = true
                        onPhotoZoomed(hasSticker)
                    }

                    // Consume position changes so the pinch is not handled elsewhere
                    event.changes.forEach { change ->
                        if (change.positionChange() != Offset.Zero) {
                            change.consume()
                        }
                    }
                } else {
                    // Fewer than two fingers: consume moves only while zoomed
                    if (scale.floatValue > 1f) {
                        event.changes.forEach { change ->
                            if (change.positionChange() != Offset.Zero) {
                                change.consume()
                            }
                        }
                    }
                    // When a second finger lands again, the origin is recomputed at the new
                    // centroid.
                    isPinching = false
                }

                // The gesture ends only after the last pointer lifts.
                if (event.changes.none { it.pressed }) break
            }

            // Clear gesture-active flag
            isGestureActive.value = false

            // Post-gesture reset animations run in a separate coroutine
            snapBackJob = scope.launch {
                // Animate the scale back to 1×
                launch {
                    // The scale animation starts from whatever value the gesture left, including
                    // 1, in which case it only settles the value.
                    animate(
                        initialValue = scale.floatValue,
                        targetValue = 1f,
                        animationSpec = spring(
                            dampingRatio = Spring.DampingRatioLowBouncy,
                            stiffness = Spring.StiffnessLow
                        )
                    ) { value, _ ->
                        scale.floatValue = value
                        // Photo fully reset to original scale
                        if (value == 1f) {
                            // Re-arms the one-shot zoom report, but only if a frame reports
                            // exactly 1f.
                            hasTrackedZoom.value = false
                        }
                    }
                }

                // Animate horizontal & vertical offset back to center
                launch {
                    // A fresh Animatable starts at the current offset, so the offset springs to 0
                    // from where the gesture left it.
                    Animatable(offsetX.floatValue).animateTo(
                        targetValue = 0f,
                        animationSpec = spring(stiffness = Spring.StiffnessMedium)
                    ) { offsetX.floatValue = value }
                }

                launch {
                    Animatable(offsetY.floatValue).animateTo(
                        targetValue = 0f,
                        animationSpec = spring(stiffness = Spring.StiffnessMedium)
                    ) { offsetY.floatValue = value }
                }
            }
        }
    }
}
