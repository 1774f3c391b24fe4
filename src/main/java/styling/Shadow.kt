/*
 * Describes a shadow by color and radius, with x and y offsets that default to zero.
 */
package styling

import androidx.compose.ui.graphics.Color

data class DALShadow(
    val color: Color,
    val radius: Float,
    val x: Float = 0f,
    val y: Float = 0f
)
