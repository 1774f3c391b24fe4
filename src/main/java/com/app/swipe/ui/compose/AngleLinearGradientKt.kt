/*
 * Builds an AngleLinearGradient from offset and color pairs, splitting them into a color list and
 * a stop list in the same order.
 */
package com.app.swipe.ui.compose

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

fun Brush.Companion.angleLinearGradient(
    colorStops: Array<Pair<Float, Color>>,
    tileMode: TileMode = TileMode.Clamp,
    angleInDegrees: Float = 0f
): Brush = AngleLinearGradient(
    colorStops.map { (_, color) -> color },
    colorStops.map { (offset, _) -> offset },
    tileMode = tileMode,
    angleInDegrees = angleInDegrees
)
