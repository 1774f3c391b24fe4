/*
 * Draws an elevation shadow around a shape with the shape's own area cut out, then optionally
 * clips the content to that shape. clippedShadow wraps drawing in drawWithCache, which records a
 * graphics layer carrying the shape's outline and rebuilds it when the size changes. Each draw
 * pass then sets the layer's elevation and colors and draws it behind the content, clipped to the
 * outside of the outline.
 */
package com.aa.swipe.components.gamepad

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.layer.setOutline
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.clippedShadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor,
): Modifier {
    // At zero or negative elevation no shadow is drawn, but an explicit clip = true still clips to
    // the shape.
    val shadowModifier = if (elevation > 0.dp) {
        this.drawWithCache {
            buildShadowDrawCache(shape, elevation, ambientColor, spotColor, this)
        }
    } else {
        this
    }

    return when {
        clip -> shadowModifier.clip(shape)
        else -> shadowModifier
    }
}

private fun buildShadowDrawCache(
    shape: Shape,
    elevation: Dp,
    ambientColor: Color,
    spotColor: Color,
    drawScope: CacheDrawScope,
): DrawResult {
    val layer = drawScope.obtainGraphicsLayer()
    val path = Path()
    val outline = shape.createOutline(
        drawScope.size,
        drawScope.layoutDirection,
        drawScope,
    )
    layer.setOutline(outline)

    // The layer is recorded with no content, so only its outline shapes the cast shadow.
    drawScope.record(layer) {}
    // The path is cleared before the outline is added, so it holds exactly one outline.
    path.rewind()
    path.addOutline(outline)
    return drawScope.onDrawBehind {
        drawShadowBehind(layer, elevation, ambientColor, spotColor, path, this)
    }
}

private fun drawShadowBehind(
    layer: GraphicsLayer,
    elevation: Dp,
    ambientColor: Color,
    spotColor: Color,
    path: Path,
    drawScope: DrawScope,
) {
    with(drawScope) {
        // Elevation is converted with the draw scope's density on each draw; for example 4.dp at
        // density 2.0 gives 8 pixels.
        layer.shadowElevation = elevation.toPx()
        layer.ambientShadowColor = ambientColor
        layer.spotShadowColor = spotColor
        // Cut the shape itself out so only the shadow around it is drawn.
        clipPath(path, ClipOp.Difference) {
            drawLayer(layer)
        }
    }
}
