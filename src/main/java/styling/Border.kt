/*
 * Pairs a Compose Brush with a Dp width to describe a border.
 */
package styling

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

data class DALBorder(
    val brush: Brush,
    val width: Dp
)
