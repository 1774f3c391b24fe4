/*
 * Exposes leading and trailing scroll-fade colors, each read from DesignTokens.colorTokens on
 * every composable access.
 */
package app.design.tokens

import app.designtokens2.ColorToken
import androidx.compose.runtime.Composable

public object ScrollFadeTokens {
    @get:Composable
    public val Leading: ColorToken
        get() = DesignTokens.colorTokens.ScrollFadeLeading

    @get:Composable
    public val Trailing: ColorToken
        get() = DesignTokens.colorTokens.ScrollFadeTrailing
}
