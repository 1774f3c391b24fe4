/*
 * Draws a flat text-style Material button on a transparent background. Its height, padding, icon
 * size, spacing and typography come from the ButtonType, and its content colors come from
 * ButtonColors. An optional leading image is followed by a spacer and then the text.
 */
package app.design.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.designtokens2.size
import components.button.ButtonType
import modifiers.applyPadding

/**
 * By default interactionSource is remembered across recompositions; passing one lets the caller
 * observe presses. Elevation defaults to zero in every state, and a null fontWeight leaves the
 * weight from type.typography in place.
 */
@Composable
fun TextButton(
    text: String,
    color: ButtonColors,
    type: ButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    iconDescription: String? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        disabledElevation = 0.dp,
    ),
    fontWeight: FontWeight? = null,
) {
    // A fixed height applies only when the type defines one. It comes before type.modifier and the
    // caller's modifier, and Compose keeps the earliest size constraint, so a caller cannot change
    // the height of a sized button.
    val sizeModifier = type.height
        ?.let { Modifier.height(it.value) }
        ?: Modifier

    Button(
        modifier = sizeModifier
            .then(type.modifier)
            .then(modifier),
        onClick = onClick,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = color.content.color,
            disabledContentColor = color.disabledContent.color,
        ),
        contentPadding = type.padding.paddingValues,
    ) {
        // The icon and its spacer appear together only when iconRes is set; a null iconDescription
        // marks the image as decorative for accessibility.
        if (iconRes != null) {
            // Icon
            Image(
                painter = painterResource(iconRes),
                contentDescription = iconDescription,
                modifier = Modifier.size(type.iconSize),
            )

            // Spacer
            Spacer(modifier = Modifier.applyPadding(type.iconPadding))
        }

        // Text
        Text(
            text = text,
            fontWeight = fontWeight,
            style = type.typography
        )
    }
}
