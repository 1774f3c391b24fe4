/*
 * Renders a design-token filled button, picking between two implementations by whether a gradient
 * brush is given. FilledButton forwards all its arguments either to FilledColorButton, which
 * builds on Material Button with token colors, or to FilledGradientButton, which builds on a
 * clickable Surface and draws the brush behind its content. Both read height, shape, padding, icon
 * size, icon gap and typography from the ButtonType, and colors from the ButtonStyle.
 */
package app.design.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designtokens2.size
import components.button.ButtonStyle
import components.button.ButtonType
import modifiers.applyPadding

/**
 * Filled button styled according to the design tokens.
 * Optionally shows a leading icon and a label. The button also supports disable state.
 * Give [gradientBrush] value for a gradient button.
 */
@Composable
fun FilledButton(
    text: String,
    colors: ButtonStyle,
    type: ButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    contentDescription: String? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
    gradientBrush: Brush? = null,
) {
    //If a gradientBrush was provided by the caller, we render the specialized gradient implementation. Otherwise a normal background color button
    if (gradientBrush != null) {
        // The arguments are positional, so they must stay in the same order as
        // FilledGradientButton's parameters.
        FilledGradientButton(
            text,
            colors,
            type,
            onClick,
            modifier,
            iconRes,
            contentDescription,
            enabled,
            interactionSource,
            elevation,
            gradientBrush,
        )
    } else {
        // This call uses FilledColorButton's own parameter order, which differs from
        // FilledButton's, so reordering either signature needs this call updated.
        FilledColorButton(onClick, type, modifier, colors, enabled, interactionSource, elevation, text, iconRes, contentDescription)
    }
}

/**
 * Material Button supplies the minimum size, ripple and disabled handling here; only colors, shape
 * and padding come from the tokens.
 */
@Composable
private fun FilledColorButton(
    onClick: () -> Unit,
    type: ButtonType,
    modifier: Modifier,
    colors: ButtonStyle,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    elevation: ButtonElevation?,
    text: String,
    @DrawableRes iconRes: Int? = null,
    contentDescription: String? = null
) {
    val shape = type.radius.radius
    // Optional sizing taken from the button type.
    val fixedSizing = type.height
    // The height is fixed only when the type defines one; otherwise the empty Modifier leaves
    // sizing to Button's defaults and the content.
    val sizeModifier = if (fixedSizing != null) {
        Modifier.height(fixedSizing.value)
    } else {
        Modifier
    }

    // The caller's modifier goes first, so it sits outermost and its constraints are applied
    // before the token height and type.modifier.
    val layoutModifier = modifier
        .then(sizeModifier)
        .then(type.modifier)
    // The button colors are taken from the color tokens of [colors].
    Button(
        onClick = onClick,
        modifier = layoutModifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.primaryColor.color,
            contentColor = colors.onPrimaryColor.color,
            disabledBackgroundColor = colors.disabledPrimaryColor.color,
            disabledContentColor = colors.disabledOnPrimaryColor.color,
        ),
        contentPadding = type.padding.paddingValues,
    ) {
        // Optional leading icon followed by a spacer.
        if (iconRes != null) {
            // The content description applies only to the icon; with no icon, the label text is
            // the only accessible text.
            Image(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = Modifier.size(type.iconSize),
            )

            // The Spacer has no size of its own; the gap comes entirely from the iconPadding
            // applied to it.
            Spacer(
                modifier = Modifier.applyPadding(type.iconPadding),
            )
        }

        // No color is set here, so the text inherits Button's content color, which switches to
        // disabledOnPrimaryColor when enabled is false.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            textAlign = TextAlign.Center,
            style = type.typography,
        )
    }
}

/**
 * The opt-in is needed for the clickable Surface overload. Because this function is public, it can
 * also be called directly, and gradientBrush is required.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilledGradientButton(
    text: String,
    colors: ButtonStyle,
    type: ButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    contentDescription: String? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
    gradientBrush: Brush,
) {
    // Optional sizing taken from the button type.
    val fixedSizing = type.height
    val sizeModifier = if (fixedSizing != null) {
        Modifier.height(fixedSizing.value)
    } else {
        Modifier
    }

    // Clipping to the token shape keeps the ripple and the gradient inside the rounded corners.
    val layoutModifier = modifier
        .then(sizeModifier)
        .then(type.modifier).clip(type.radius.radius)

    // Elevation is resolved from the ButtonElevation state for the current enabled and interaction
    // state. A null elevation falls back to 0.dp, and the default all-zero elevation also yields
    // 0.dp.
    Surface(
        onClick = onClick,
        modifier = layoutModifier,
        enabled = enabled,
        shape = type.radius.radius,
        contentColor = colors.onPrimaryColor.color,
        elevation = elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp,
        interactionSource = interactionSource,
    ) {
        // The gradient is drawn on this Row, not on the Surface. The padding comes after the
        // background, so the brush fills the padded area too. defaultMinSize reuses Button's
        // minimum size so both variants have the same minimum footprint.
        Row(
            modifier = Modifier
                .background(gradientBrush, type.radius.radius)
                .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
                .padding(type.padding.paddingValues),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Optional leading icon followed by a spacer.
            if (iconRes != null) {
                // The icon is sized from the same token as in the color variant, so both variants
                // look the same.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = contentDescription,
                    modifier = Modifier.size(type.iconSize),
                )

                // The gap between icon and label comes only from iconPadding, as in the color
                // variant.
                Spacer(
                    modifier = Modifier.applyPadding(type.iconPadding),
                )
            }

            // The color always comes from colors.onPrimaryColor, whether enabled or not; the disabled
            // color tokens of [colors] are not used on this path.
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colors.onPrimaryColor.color,
                textAlign = TextAlign.Center,
                style = type.typography,
            )
        }
    }
}
