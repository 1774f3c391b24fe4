/*
 * Holds the size, corner shape, typography, border width and text case that the button composables
 * read for one button type.
 */
package button

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class DALButtonType(
    val padding: Dp,
    val typography: TextStyle,
    val height: Dp,
    val radius: CornerSize,
    val iconPadding: Dp,
    val iconSize: Dp,
    val borderWidth: Dp,
    val textCase: ButtonTextCase = ButtonTextCase.None
)
