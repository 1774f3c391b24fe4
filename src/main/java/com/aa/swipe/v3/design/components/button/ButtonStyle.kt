package com.aa.swipe.v3.design.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The size and shape family of the v3 design system's text buttons. */
sealed interface ButtonStyle {
    sealed interface Standard : ButtonStyle {
        /** The standard full-height button. */
        data object Default : Standard
    }
}

/** The filled button of a screen's main action. */
@Composable
fun PrimaryButton(
    style: ButtonStyle,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ButtonStyles.ButtonVariantStyle.PrimaryString(
        modifier = modifier,
        text = text,
        enabled = enabled,
        onClick = onClick,
    )
}

/** The unfilled button of a screen's lesser action. */
@Composable
fun TertiaryButton(
    style: ButtonStyle,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ButtonStyles.ButtonVariantStyle.Ghost(
        modifier = modifier,
        text = text,
        enabled = enabled,
        onClick = onClick,
    )
}
