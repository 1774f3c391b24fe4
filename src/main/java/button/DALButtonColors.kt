/*
 * Holds one brush per button state: default, pressed and disabled.
 */
package button

import androidx.compose.ui.graphics.Brush

data class DALButtonColors(
    val default: Brush,
    val pressed: Brush,
    val disabled: Brush,
)
