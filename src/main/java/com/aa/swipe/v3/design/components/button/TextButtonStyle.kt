/*
 * Builds a link-style button by filling in a size and padding ButtonType and a colour ButtonStyle,
 * then handing drawing and clicks to the shared TextButton component.
 */
package com.aa.swipe.v3.design.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.designtokens2.ColorToken
import app.designtokens2.Padding
import app.designtokens2.SizeToken
import components.button.ButtonStyle
import components.button.ButtonType
import components.button.TextButton

/**
 * Namespace for the text-only (link) buttons.
 */
object TextButtonStyle

// A text link: no background, the label in the primary content colour, compact padding.
@Composable
fun TextButtonStyle.LinkButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // The caller's modifier travels inside ButtonType rather than as a TextButton argument; the
    // button is 40 tall with 8 padding on every side.
    val buttonType = ButtonType(
        typography = TypographyBodyTokens.md,
        padding = Padding(8, 8, 8, 8),
        radius = DesignTokens.BorderRadius.button,
        iconSize = SizeToken(24),
        iconPadding = Padding(8),
        height = SizeToken(40),
        modifier = modifier
    )
    // The primary colour is the transparent background; the on-primary colour is the label.
    val buttonColors = ButtonStyle(
        primaryColor = ColorToken(Color.Transparent),
        disabledPrimaryColor = DesignTokens.Color.OnBackground.quaternaryOpaque,
        onPrimaryColor = DesignTokens.Color.OnBackground.primary,
        disabledOnPrimaryColor = DesignTokens.Color.OnBackground.quaternaryOpaque,
    )
    TextButton(
        text = text,
        color = buttonColors,
        type = buttonType,
        onClick = onClick,
    )
}
