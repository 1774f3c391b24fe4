package app.design.tokens

import app.designtokens2.TextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Represents the Body Typography Tokens as [TextStyle]s.
 */
public object TypographyBodyTokens {
    /**
     * Each entry forwards to the body-prefixed style of the same name in
     * DesignTokens.typographyTokens.
     */
    @get:Composable
    public val lg: TextStyle
        /**
         * Read-only because the getter only reads DesignTokens.typographyTokens and emits no UI,
         * so it can be called from other read-only composables.
         */
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodyLg

    @get:Composable
    public val lgBold: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodyLgBold

    @get:Composable
    public val md: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodyMd

    @get:Composable
    public val mdBold: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodyMdBold

    @get:Composable
    public val sm: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodySm

    @get:Composable
    public val smBold: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodySmBold

    /**
     * The only italic body style.
     */
    @get:Composable
    public val smItalic: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodySmItalic

    @get:Composable
    public val xs: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodyXs

    @get:Composable
    public val xsBold: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodyXsBold

    @get:Composable
    public val xxs: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodyXxs

    @get:Composable
    public val xxsBold: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodyXxsBold

    /**
     * The only uppercase body style.
     */
    @get:Composable
    public val xxsBoldUppercase: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodyXxsBoldUppercase

    @get:Composable
    public val xxxs: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodyXxxs

    @get:Composable
    public val xxxsBold: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodyXxxsBold

    /**
     * Unlike every other size here, xxxxs has no bold variant.
     */
    @get:Composable
    public val xxxxs: TextStyle
        @ReadOnlyComposable
        get() = DesignTokens.typographyTokens.bodyXxxxs
}
