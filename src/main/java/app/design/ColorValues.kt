package app.design

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Gradients and other non-solid brushes have no single color, so they give Color.Unspecified.
 */
val Brush.color: Color
    get() = when (this) {
        is SolidColor -> value
        else -> Color.Unspecified
    }

/** The color a brush paints, the form the DAL components call (see [color]). */
@JvmName("brushToColorValue")
fun Brush.toColorValue(): Color = color

fun toColorValue(brush: Brush): Color = brush.color
