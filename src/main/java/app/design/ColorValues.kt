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
