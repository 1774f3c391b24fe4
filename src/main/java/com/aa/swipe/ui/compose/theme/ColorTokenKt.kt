/*
 * Applies a ColorToken as a modifier background or as a drawn rectangle, using the token's color
 * when set and its brush otherwise. The drawing helper's default size comes from minusOffset, so a
 * rectangle placed at an offset fills the rest of the draw scope.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/**
 * The alpha argument only affects the brush path; a solid color is drawn at its own alpha. A token
 * with neither value falls back to a transparent background that ignores the shape argument.
 */
fun Modifier.applyBackground(token: ColorToken, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier {
    return if (token.color != null) {
        background(token.color, shape)
    } else if (token.brush != null) {
        background(token.brush, shape, alpha)
    } else {
        background(Color.Transparent)
    }
}

/**
 * A null token leaves the modifier unchanged.
 */
fun Modifier.applyBackgroundDefault(backgroundToken: ColorToken?, shape: Shape = RectangleShape): Modifier =
    if (backgroundToken != null) applyBackground(backgroundToken, shape) else this

// Returns null when the token has neither a color nor a brush, so nothing was drawn.
fun DrawScope.drawRectColorToken(
    token: ColorToken,
    topLeft: Offset = Offset.Zero,
    size: Size = this.size.minusOffset(topLeft),
    alpha: Float = 1.0f,
    style: DrawStyle = Fill,
    colorFilter: ColorFilter? = null,
    blendMode: BlendMode = DrawScope.DefaultBlendMode,
): Unit? {
    return if (token.color != null) {
        this.drawRect(token.color, topLeft, size, alpha, style, colorFilter, blendMode)
    } else if (token.brush != null) {
        this.drawRect(token.brush, topLeft, size, alpha, style, colorFilter, blendMode)
    } else {
        null
    }
}

/**
 * Subtracts the offset from each dimension without clamping, e.g. 100x80 minus (10, 20) gives
 * 90x60, and an offset larger than the size yields a negative dimension.
 */
fun Size.minusOffset(offset: Offset): Size {
    return Size(
        width = width - offset.x,
        height = height - offset.y,
    )
}
