package components.button

import androidx.compose.ui.Modifier
import app.designtokens2.BorderRadiusToken
import app.designtokens2.Padding
import app.designtokens2.SizeToken
import androidx.compose.ui.text.TextStyle

/**
 * Immutable definition for type tokens associated with the Button component.
 *
 * @param padding Padding around the contents inside a button.
 * @param typography Text style of a button.
 * @param height Fixed height of a button.
 * @param radius Border radius of a button.
 * @param modifier Compose modifier for a button.
 * @param iconPadding Padding around an icon inside a button.
 * @param iconSize Size of an icon inside a button.
 */
public data class ButtonType(
    val padding: Padding,
    val typography: TextStyle,
    val height: SizeToken?,
    val radius: BorderRadiusToken,
    val modifier: Modifier,
    val iconPadding: Padding,
    val iconSize: SizeToken,
)
