/*
 * Turns a BorderToken into a Modifier that outlines the given shape. Solid-style tokens use
 * Compose's built-in border modifier. Every other style goes through drawWithContent, which builds
 * the shape's outline as a Path and strokes it with a dash effect. In both paths a token whose
 * color is Color.Unspecified paints its brush, and any other token paints its plain color.
 */
package app.designtokens2

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a border with a Brush gradient or with a solid color.
 *
 * @param border The border to draw.
 * @param shape The shape of the border.
 * @param dashWidth The width of the dash.
 * @param gapWidth The width of the gap.
 * @param cap The stroke cap of the dashes.
 */
fun Modifier.drawBorder(
    border: BorderToken,
    shape: Shape,
    dashWidth: Dp = 4.dp,
    gapWidth: Dp = 4.dp,
    cap: StrokeCap = StrokeCap.Round
): Modifier = then(
    when (border.style) {
        // Only SOLID gets a continuous border, and dashWidth, gapWidth and cap have no effect on
        // it.
        BorderStyle.SOLID -> {
            when (border.color.color) {
                // Color.Unspecified marks a token built from a Brush, such as a gradient, so the
                // brush is what must be painted.
                Color.Unspecified -> {
                    Modifier.border(
                        width = border.width.value,
                        brush = border.color.brush,
                        shape = shape
                    )
                }

                else -> {
                    Modifier.border(
                        width = border.width.value,
                        color = border.color.color,
                        shape = shape
                    )
                }
            }
        }

        else -> {
            // Every style other than SOLID gets the same dashed stroke.
            Modifier.drawBorderContent(
                border = border,
                shape = shape,
                dashWidth = dashWidth,
                gapWidth = gapWidth,
                cap = cap
            )
        }
    }
)

private fun Modifier.drawBorderContent(
    border: BorderToken,
    shape: Shape,
    dashWidth: Dp,
    gapWidth: Dp,
    cap: StrokeCap
): Modifier = drawWithContent {
    drawBorderStroke(
        shape = shape,
        border = border,
        dashWidth = dashWidth,
        gapWidth = gapWidth,
        cap = cap
    )
}

private fun ContentDrawScope.drawBorderStroke(
    shape: Shape,
    border: BorderToken,
    dashWidth: Dp,
    gapWidth: Dp,
    cap: StrokeCap
) {
    val path = Path()
    // The outline is built from the current draw size and layout direction on every draw, so the
    // border follows resizes and right-to-left layouts.
    val outline = shape.createOutline(size, layoutDirection, this)
    path.addOutline(outline)

    val strokeWidth = border.width.value.toPx()
    // With the default 4dp dash and 4dp gap at density 2, the intervals are [8f, 8f] px, which
    // repeat every 16px starting with a dash. Round caps add half the stroke width to each end of
    // a dash, so the visible gaps come out narrower than gapWidth.
    val dashPath = PathEffect.dashPathEffect(
        intervals = floatArrayOf(dashWidth.toPx(), gapWidth.toPx()),
        phase = 0f
    )

    val stroke = Stroke(
        width = strokeWidth,
        cap = cap,
        pathEffect = dashPath
    )

    // The content is drawn first so that the dashed border paints over it.
    drawContent()
    when (border.color.color) {
        Color.Unspecified -> {
            drawPath(
                path = path,
                brush = border.color.brush,
                style = stroke
            )
        }

        else -> {
            drawPath(
                path = path,
                color = border.color.color,
                style = stroke
            )
        }
    }
}
