package components.button

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import modifiers.applyPadding

/**
 * Text Button implementation.
 * @param text Button label.
 * @param color Specification of colors.
 * @param type Specification of dimension and positioning.
 * @param onClick Callback handling the click button action.
 * @param modifier Additional button modifier functions.
 * @param iconRes Resource id for the button leading or trailing icon.
 * @param contentDescription Screen reader description for icon accessibility.
 * @param iconArrangement Alignment of the button icon.
 * @param enabled Button enabled state.
 * @param interactionSource Source used to observe button user interaction.
 * @param elevation Button shadow properties.
 * @param fontWeight Button font weight.
 */
@Composable
fun TextButton(
    text: String,
    color: ButtonStyle,
    type: ButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    contentDescription: String? = null,
    iconArrangement: Arrangement.Horizontal = Arrangement.Start,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        disabledElevation = 0.dp
    ),
    fontWeight: FontWeight? = null
) = TextButton(
    AnnotatedString(text),
    color,
    type,
    onClick,
    modifier,
    iconRes,
    contentDescription,
    iconArrangement,
    enabled,
    interactionSource,
    elevation,
    fontWeight
)

/**
 * Text Button implementation with annotated text content.
 * @param text Button label.
 * @param color Specification of colors.
 * @param type Specification of dimension and positioning.
 * @param onClick Callback handling the click button action.
 * @param modifier Additional button modifier functions.
 * @param iconRes Resource id for the button leading or trailing icon.
 * @param contentDescription Screen reader description for icon accessibility.
 * @param iconArrangement Alignment of the button icon.
 * @param enabled Button enabled state.
 * @param interactionSource Source used to observe button user interaction.
 * @param elevation Button shadow properties.
 * @param fontWeight Button font weight.
 */
@Composable
fun TextButton(
    text: AnnotatedString,
    color: ButtonStyle,
    type: ButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    contentDescription: String? = null,
    iconArrangement: Arrangement.Horizontal = Arrangement.Start,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        disabledElevation = 0.dp
    ),
    fontWeight: FontWeight? = null
) {
    // The type's fixed height comes first, then the type's modifier, then the caller's modifier,
    // so caller modifiers are applied last. A null type height leaves the height unconstrained.
    val buttonModifier =
        Modifier
            .then(type.height?.let { Modifier.height(it.value) } ?: Modifier)
            .then(type.modifier)
            .then(modifier)
    val contentPadding = type.padding.paddingValues
    // The container color does not come from color; only the content colors do.
    val colors =
        ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            contentColor = color.onPrimaryColor.color,
            disabledContentColor = color.disabledPrimaryColor.color
        )

    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        elevation = elevation,
    ) {
        // Icon is placed before or after the label depending on the arrangement
        if (iconArrangement == Arrangement.Start) {
            // With a null iconRes, neither the icon nor its spacer is emitted, so the label is not
            // offset.
            iconRes?.let {
                Icon(iconRes, contentDescription, color, type)
                // The spacer follows the icon, so the gap sits between the icon and the label.
                Spacer(Modifier.applyPadding(type.iconPadding))
            }
        }
        // A null fontWeight lets the weight from the type's text style apply.
        Text(text = text, fontWeight = fontWeight, style = type.typography)
        // Only Start and End are checked, so any other arrangement, such as Center, shows no icon
        // even when iconRes is set.
        if (iconArrangement == Arrangement.End) {
            iconRes?.let {
                // The spacer precedes the icon here, keeping the gap on the label side.
                Spacer(Modifier.applyPadding(type.iconPadding))
                Icon(iconRes, contentDescription, color, type)
            }
        }
    }
}
