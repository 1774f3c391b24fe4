package app.design.tokens

import app.designtokens2.TextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Represents the Heading Typography Tokens as [TextStyle]s.
 */
public object TypographyHeadingTokens {
    /**
     * Declared alphabetically; each entry reads the heading-prefixed style of the same name from
     * DesignTokens.typographyTokens.
     */
    @get:Composable
    public val lg: TextStyle
        /**
         * Read-only so these getters can be used inside other read-only composables.
         */
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.headingLg

    @get:Composable
    public val md: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.headingMd

    @get:Composable
    public val sm: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.headingSm

    @get:Composable
    public val xl: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.headingXl

    @get:Composable
    public val xs: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.headingXs

    @get:Composable
    public val xxl: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.headingXxl

    @get:Composable
    public val xxs: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.headingXxs
}
