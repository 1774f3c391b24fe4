package com.aa.swipe.v3.ext

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Draws an elevation shadow of [shape] behind the content without clipping it; [spotColor] tints
 * the shadow.
 */
fun Modifier.dropShadow(
    elevation: Dp,
    shape: Shape,
    spotColor: Color = DefaultShadowColor,
): Modifier = shadow(elevation = elevation, shape = shape, clip = false, spotColor = spotColor)
