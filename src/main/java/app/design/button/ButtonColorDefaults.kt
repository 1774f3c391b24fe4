package app.design.button

import androidx.compose.runtime.Composable
import app.design.tokens.DesignTokens
import components.button.ButtonStyle

/**
 * Default colours of a filled button: the primary button tokens, with the opaque quaternary
 * on-background colour for a disabled container.
 */
object ButtonColorDefaults {
    @Composable
    fun getColors(): ButtonStyle = ButtonStyle(
        primaryColor = DesignTokens.Color.ButtonPrimary.bg_default,
        disabledPrimaryColor = DesignTokens.Color.OnBackground.quaternaryOpaque,
        onPrimaryColor = DesignTokens.Color.ButtonPrimary.fg,
        disabledOnPrimaryColor = DesignTokens.Color.ButtonPrimary.fg,
    )
}
