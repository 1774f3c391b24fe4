package app.tokens

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Applies a border to the composable based on the provided [BorderToken] and shape.
 * Supports solid and dashed styles.
 *
 * @param border the [BorderToken] specifying color, width, and style.
 * @param shape the [Shape] to apply the border to.
 * @param dashWidth the width of each dash segment (only for dashed style).
 * @param gapWidth the width of the gap between dashes (only for dashed style).
 * @param cap the line cap style for dashed borders.
 */
fun Modifier.applyBorderToken(
    border: BorderToken,
    shape: Shape,
    dashWidth: Dp = 4.dp,
    gapWidth: Dp = 4.dp,
    cap: StrokeCap = StrokeCap.Round,
): Modifier =
    then(
        when (border.style) {
            // Only SOLID uses Modifier.border. Every other style, UNSPECIFIED included, goes down
            // the dashed path.
            BorderStyle.SOLID -> {
                // Color.Unspecified marks a brush-based ColorToken, so in that case the brush is
                // drawn instead.
                if (border.color.color != Color.Unspecified) {
                    Modifier.border(
                        width = border.width.width,
                        color = border.color.color,
                        shape = shape,
                    )
                } else {
                    Modifier.border(
                        width = border.width.width,
                        brush = border.color.brush,
                        shape = shape,
                    )
                }
            }

            else -> {
                Modifier.applyDashedBorder(border, shape, dashWidth, gapWidth, cap)
            }
        },
    )

private fun Modifier.applyDashedBorder(
    border: BorderToken,
    shape: Shape,
    dashWidth: Dp,
    gapWidth: Dp,
    cap: StrokeCap,
): Modifier =
    drawWithContent {
        // The outline is rebuilt on each draw from the current size, so the dashes follow the
        // shape as laid out.
        val outline = shape.createOutline(size, layoutDirection, this)

        val path = Path()
        path.addOutline(outline)

        val strokeWidth = border.width.width.toPx()
        // Lengths are on/off in pixels. With the 4dp defaults at density 2, that gives 8px dash
        // and 8px gap. Phase 0 starts with a dash at the path start.
        val dashPathEffect = PathEffect.dashPathEffect(
            floatArrayOf(dashWidth.toPx(), gapWidth.toPx()),
            0f,
        )

        // The stroke is centred on the path, so half its width falls outside the shape outline.
        val style =
            Stroke(
                width = strokeWidth,
                cap = cap,
                pathEffect = dashPathEffect,
            )

        // Content is drawn first so that the dashed border paints over it.
        drawContent()

        if (border.color.color != Color.Unspecified) {
            drawPath(
                path = path,
                color = border.color.color,
                style = style,
            )
        } else {
            drawPath(
                path = path,
                brush = border.color.brush,
                style = style,
            )
        }
    }
