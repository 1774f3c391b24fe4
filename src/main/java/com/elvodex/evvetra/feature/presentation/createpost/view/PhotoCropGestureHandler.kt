package com.elvodex.evvetra.feature.presentation.createpost.view

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.createpost.events.CropValues

/**
 * Turns pinch and pan gestures into the shared zoom, offset and bias state, and reports CropValues
 * after each event.
 */
class PhotoCropGestureHandler(
    private val updateCropValues: (CropValues) -> Unit,
    private val zoomState: MutableFloatState,
    private val offsetState: MutableState<Offset>,
    private val horizontalBiasState: MutableFloatState,
    private val verticalBiasState: MutableFloatState
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope): Unit = with(scope) {
        var zoom by zoomState
        var offset by offsetState
        var horizontalBias by horizontalBiasState
        var verticalBias by verticalBiasState

        detectTransformGestures { _, pan: Offset, gestureZoom: Float, _ ->
            zoom = (zoom * gestureZoom).coerceIn(1f, 3f) // Limit zoom levels
            // Pan is multiplied by the clamped zoom. At zoom 2, a 10 px drag moves the image 20
            // px.
            val newOffset = offset + pan.times(zoom)

            // Ensure the image doesn't exceed the container bounds when moving horizontally or vertically
            val maxX = (size.width * (zoom - 1)) / 2
            // At zoom 1 both limits are 0, so the image cannot move. Example: width 1000 at zoom 3
            // allows x between -1000 and 1000.
            val maxY = (size.height * (zoom - 1)) / 2

            // Get the new x and y values of offset
            val currentX = newOffset.x
            val currentY = newOffset.y

            // Coerce each coordinate individually
            offset = Offset(
                x = currentX.coerceIn(-maxX, maxX),
                y = currentY.coerceIn(-maxY, maxY)
            )

            // Update bias values for horizontal and vertical movements
            horizontalBias -= (pan.x / 300f) // Adjust horizontal bias based on pan
            horizontalBias = horizontalBias.coerceIn(-1f, 1f) // Ensure bias stays within [-1, 1] range

            // For both axes, a 300 px drag shifts the bias by 1 in the direction opposite to the
            // drag.
            verticalBias -= (pan.y / 300f) // Adjust vertical bias based on pan
            verticalBias = verticalBias.coerceIn(-1f, 1f) // Ensure bias stays within [-1, 1] range

            // Position of the scaled image's top-left corner within the container
            val clampedOffset = clampOffset(size, zoom, offset)
            // Sent on every transform event, including ones that clamping leaves unchanged.
            updateCropValues(
                CropValues(
                    xScaled = clampedOffset.x,
                    yScaled = clampedOffset.y,
                    zoom = zoom      // Zoom level (scale factor)
                )
            )
        }
    }
}
