/*
 * Renders filled, outlined and text buttons with the same signature. Size, shape, padding and
 * typography come from a DALButtonType, and colours from a DALButtonColorPalette. Each variant
 * watches its interaction source for presses and swaps between default and pressed colours on
 * recomposition. The palette's disabled entries go to Material 3 for the disabled look.
 */
package button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.toColorValue

/* ============ FILLED ============ */

@Composable
fun DALFilledButton(
    onClick: () -> Unit,
    text: String,
    palette: DALButtonColorPalette,
    type: DALButtonType,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
) {
    // A caller-supplied source lets the caller observe or share the same press events. Otherwise
    // one is remembered so it survives recomposition, since a fresh source each time would lose
    // the pressed state mid-press.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    // Reading this delegated state makes the composable recompose when a press starts or ends,
    // which is what swaps the colours below.
    val isPressed by source.collectIsPressedAsState()

    // The type's height is applied outside the caller's modifier, so it fixes the constraints
    // first and a height inside the caller's modifier cannot override it.
    val buttonModifier = Modifier
        .height(type.height)
        .then(modifier)

    val shape = RoundedCornerShape(type.radius)

    // While the button is held, the container takes background.pressed; on release, isPressed
    // turns false and it returns to background.default.
    val containerColor =
        toColorValue(
            if (isPressed) palette.background.pressed else palette.background.default,
        )

    val contentColor =
        toColorValue(
            if (isPressed) palette.foreground.pressed else palette.foreground.default,
        )

    // Material 3 uses these only when enabled is false, so a disabled button ignores the default
    // and pressed entries.
    val disabledContainer = toColorValue(palette.background.disabled)
    val disabledContent = toColorValue(palette.foreground.disabled)

    // With elevation and border null the filled variant is flat, and zero vertical padding leaves
    // the height to type.height alone.
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainer,
            disabledContentColor = disabledContent,
        ),
        elevation = null,
        border = null,
        contentPadding = PaddingValues(
            horizontal = type.padding,
            vertical = 0.dp,
        ),
        interactionSource = source,
    ) {
        Text(
            text = type.textCase.format(text),
            style = type.typography,
        )
    }
}

/* ============ OUTLINED ============ */

@Composable
fun DALOutlinedButton(
    onClick: () -> Unit,
    text: String,
    palette: DALButtonColorPalette,
    type: DALButtonType,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
) {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()

    val buttonModifier = Modifier
        .height(type.height)
        .then(modifier)

    val shape = RoundedCornerShape(type.radius)

    // Only content colours are set, taken from the palette's background entries, so the container
    // keeps the outlinedButtonColors default. The border brush follows the same pressed flag and
    // is drawn at type.borderWidth.
    OutlinedButton(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor =
                toColorValue(
                    if (isPressed) palette.background.pressed else palette.background.default,
                ),
            disabledContentColor = toColorValue(palette.background.disabled),
        ),
        elevation = null,
        border = BorderStroke(
            width = type.borderWidth,
            brush = if (isPressed) palette.border.pressed else palette.border.default,
        ),
        contentPadding = PaddingValues(
            horizontal = type.padding,
            vertical = 0.dp,
        ),
        interactionSource = source,
    ) {
        Text(
            text = type.textCase.format(text),
            style = type.typography,
        )
    }
}

/* ============ TEXT ============ */

@Composable
fun DALTextButton(
    onClick: () -> Unit,
    text: String,
    palette: DALButtonColorPalette,
    type: DALButtonType,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
) {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()

    val buttonModifier = Modifier
        .height(type.height)
        .then(modifier)

    val shape = RoundedCornerShape(type.radius)

    // As in the outlined variant, content colours come from the background entries. With the
    // textButtonColors container and no border, only the label is drawn.
    TextButton(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.textButtonColors(
            contentColor =
                toColorValue(
                    if (isPressed) palette.background.pressed else palette.background.default,
                ),
            disabledContentColor = toColorValue(palette.background.disabled),
        ),
        elevation = null,
        border = null,
        contentPadding = PaddingValues(
            horizontal = type.padding,
            vertical = 0.dp,
        ),
        interactionSource = source,
    ) {
        // Every variant formats the label through type.textCase, which DALButtonType defaults to
        // ButtonTextCase.None.
        Text(
            text = type.textCase.format(text),
            style = type.typography,
        )
    }
}
