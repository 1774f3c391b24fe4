/*
 * Provides the public entry points for backdrop blur. backdropBlurSource attaches a capture node
 * that records into a BlurSourceState. backdropBlurChild attaches a node that draws a blurred,
 * shaped view from that state, so both need the same state object. Below API 31, each one returns
 * the receiver unchanged.
 */
package com.aa.swipe.v3.design.components.blur

import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import graphics.blur.BlurSourceState

fun Modifier.backdropBlurChild(
    state: BlurSourceState,
    blurRadius: Dp = 20.dp,
    shape: Shape = RectangleShape,
    rotationDegrees: () -> Float = { 0f },
    fadeMask: Brush? = null,
): Modifier {
    // Backdrop blur is only applied on API 31 and above.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        return this
    }
    return then(BackdropBlurChildElement(state, blurRadius, shape, fadeMask, rotationDegrees))
}

fun Modifier.backdropBlurSource(state: BlurSourceState): Modifier {
    // This uses the same gate as backdropBlurChild, so on older devices neither side of the pair
    // is attached.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        return this
    }
    return then(BackdropBlurSourceElement(state))
}

// Truncates to whole pixels, never below 1 in either dimension.
internal fun coerceSizeAtLeastOne(size: Size): IntSize = IntSize(
    width = size.width.toInt().coerceAtLeast(1),
    height = size.height.toInt().coerceAtLeast(1),
)
