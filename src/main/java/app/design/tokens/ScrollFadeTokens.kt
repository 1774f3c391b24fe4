package app.design.tokens

import app.designtokens2.ColorToken
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Exposes the scroll fade colors from DesignTokens.colorTokens under shorter names.
 */
public object ScrollFadeTokens {
    @get:Composable
    public val Leading: ColorToken
        @ReadOnlyComposable
        get() = DesignTokens.colorTokens.scrollFadeLeading

    @get:Composable
    public val Trailing: ColorToken
        @ReadOnlyComposable
        get() = DesignTokens.colorTokens.scrollFadeTrailing
}
