package app.design.tokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import tokens.TextStyleToken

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
        get() = DesignTokens.typographyTokens.typographyBodyLg

    @get:Composable
    public val lgBold: TextStyle
        get() = DesignTokens.typographyTokens.typographyBodyLgBold

    @get:Composable
    public val md: TextStyle
        get() = DesignTokens.typographyTokens.typographyBodyMd

    @get:Composable
    public val mdBold: TextStyle
        get() = DesignTokens.typographyTokens.typographyBodyMdBold

    @get:Composable
    public val sm: TextStyle
        get() = DesignTokens.typographyTokens.typographyBodySm

    @get:Composable
    public val smBold: TextStyle
        get() = DesignTokens.typographyTokens.typographyBodySmBold

    /**
     * The only italic body style.
     */
    @get:Composable
    public val smItalic: TextStyle
        get() = DesignTokens.typographyTokens.typographyBodySmItalic

    @get:Composable
    public val xs: TextStyle
        get() = DesignTokens.typographyTokens.typographyBodyXs

    @get:Composable
    public val xsBold: TextStyle
        get() = DesignTokens.typographyTokens.typographyBodyXsBold

    @get:Composable
    public val xxs: TextStyle
        get() = DesignTokens.typographyTokens.typographyBodyXxs

    @get:Composable
    public val xxsBold: TextStyle
        get() = DesignTokens.typographyTokens.typographyBodyXxsBold

    /**
     * The only uppercase body style.
     */
    @get:Composable
    public val xxsBoldUppercase: TextStyle
        get() = DesignTokens.typographyTokens.typographyBodyXxsBoldUppercase

    @get:Composable
    public val xxxs: TextStyle
        get() = DesignTokens.typographyTokens.typographyBodyXxxs

    @get:Composable
    public val xxxsBold: TextStyle
        get() = DesignTokens.typographyTokens.typographyBodyXxxsBold

    /**
     * Unlike every other size here, xxxxs has no bold variant.
     */
    @get:Composable
    public val xxxxs: TextStyle
        get() = DesignTokens.typographyTokens.typographyBodyXxxxs

    /** The plain body style callers name without a size: the medium one. */
    @get:Composable
    public val body: TextStyle
        get() = md

    @get:Composable
    public val bodyBold: TextStyle
        get() = mdBold

    /** The heading style callers name on the body set: the large bold one. */
    @get:Composable
    public val heading: TextStyle
        get() = lgBold

    /** The caption style callers name on the body set: the extra-small one. */
    @get:Composable
    public val caption: TextStyle
        get() = xs

    /** The style callers name on the body set without a size: the small one. */
    @get:Composable
    public val textStyle: TextStyle
        get() = sm

    /**
     * The base body style (md) as a token, the form the text inputs read.
     */
    @get:Composable
    public val zero: TextStyleToken
        get() = TextStyleToken(md)

    /** The banner and button styles of the offboarding entries: the large bold title, small subtitle, medium bold button. */
    @get:Composable
    public val title: TextStyle
        get() = lgBold

    @get:Composable
    public val subtitle: TextStyle
        get() = sm

    @get:Composable
    public val button: TextStyle
        get() = mdBold
}
