package app.design.tokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable

/**
 * Represents the Display Typography Tokens as [TextStyle]s.
 */
public object TypographyDisplayTokens {
    /**
     * Only one display size is defined; it reads displayLg from DesignTokens.typographyTokens.
     */
    @get:Composable
    public val lg: TextStyle
        get() = DesignTokens.typographyTokens.typographyDisplayLg
}
