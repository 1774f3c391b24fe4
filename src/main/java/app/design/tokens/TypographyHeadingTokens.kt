/*
 * Maps each heading size name to the matching style in DesignTokens.typographyTokens, reading it
 * anew on each access and caching nothing here. Because the getters are composable, they can only
 * be read during composition. The title alias forwards to md, so changing md also changes title.
 */
package app.design.tokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable

/**
 * Represents the Heading Typography Tokens as [TextStyle]s.
 */
public object TypographyHeadingTokens {
    /**
     * Members run in alphabetical order, not by size, so xl and xxl sit among the smaller sizes.
     */
    @get:Composable
    public val lg: TextStyle
        get() = DesignTokens.typographyTokens.typographyHeadingLg

    @get:Composable
    public val md: TextStyle
        get() = DesignTokens.typographyTokens.typographyHeadingMd

    @get:Composable
    public val sm: TextStyle
        get() = DesignTokens.typographyTokens.typographyHeadingSm

    @get:Composable
    public val xl: TextStyle
        get() = DesignTokens.typographyTokens.typographyHeadingXl

    @get:Composable
    public val xs: TextStyle
        get() = DesignTokens.typographyTokens.typographyHeadingXs

    @get:Composable
    public val xxl: TextStyle
        get() = DesignTokens.typographyTokens.typographyHeadingXxl

    @get:Composable
    public val xxs: TextStyle
        get() = DesignTokens.typographyTokens.typographyHeadingXxs

    /** The heading style callers name without a size (sheet titles): the medium one, as TypographyBodyTokens.body. */
    @get:Composable
    public val title: TextStyle
        get() = md
}
