package app.design.tokens

import app.designtokens2.TextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Represents the Display Typography Tokens as [TextStyle]s.
 */
public object TypographyDisplayTokens {
    /**
     * Only one display size is defined; it reads displayLg from DesignTokens.typographyTokens.
     */
    @get:Composable
    public val lg: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.displayLg
}
