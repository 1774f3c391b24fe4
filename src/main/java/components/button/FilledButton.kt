package components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import modifiers.applyPadding

/**
 * Filled Button implementation; the filled counterpart of [TextButton].
 * @param text Button label.
 * @param color Specification of colors; the container takes primaryColor.
 * @param type Specification of dimension and positioning.
 * @param onClick Callback handling the click button action.
 * @param modifier Additional button modifier functions.
 * @param iconRes Resource id for the button leading or trailing icon.
 * @param contentDescription Screen reader description for icon accessibility.
 * @param iconArrangement Alignment of the button icon.
 * @param enabled Button enabled state.
 * @param interactionSource Source used to observe button user interaction.
 * @param defaultElevation Button shadow elevation at rest.
 * @param pressedElevation Button shadow elevation while pressed.
 * @param fontWeight Button font weight.
 */
@Composable
fun FilledButton(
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
    defaultElevation: Dp = 0.dp,
    pressedElevation: Dp = 0.dp,
    fontWeight: FontWeight? = null
) = FilledButton(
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
    defaultElevation,
    pressedElevation,
    fontWeight
)

/**
 * Filled Button implementation with annotated text content.
 */
@Composable
fun FilledButton(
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
    defaultElevation: Dp = 0.dp,
    pressedElevation: Dp = 0.dp,
    fontWeight: FontWeight? = null
) {
    // Same order as TextButton: the type's fixed height, then the type's modifier, then the
    // caller's modifier.
    val buttonModifier =
        Modifier
            .then(type.height?.let { Modifier.height(it.value) } ?: Modifier)
            .then(type.modifier)
            .then(modifier)
    val colors =
        ButtonDefaults.buttonColors(
            containerColor = color.primaryColor.color,
            contentColor = color.onPrimaryColor.color,
            disabledContainerColor = color.disabledPrimaryColor.color,
            disabledContentColor = color.disabledOnPrimaryColor.color
        )

    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = type.radius.radius,
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = defaultElevation,
            pressedElevation = pressedElevation
        ),
        contentPadding = type.padding.paddingValues,
        interactionSource = interactionSource,
    ) {
        if (iconArrangement == Arrangement.Start) {
            iconRes?.let {
                Icon(iconRes, contentDescription, color, type)
                Spacer(Modifier.applyPadding(type.iconPadding))
            }
        }
        Text(text = text, fontWeight = fontWeight, style = type.typography)
        if (iconArrangement == Arrangement.End) {
            iconRes?.let {
                Spacer(Modifier.applyPadding(type.iconPadding))
                Icon(iconRes, contentDescription, color, type)
            }
        }
    }
}
