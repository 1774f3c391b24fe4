package app.design.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Every token defaults to TextStyle.Default, so an implementation only overrides the styles it
 * defines. A token it leaves out still compiles and quietly renders in the default style.
 */
interface TypographyTokens {
    /**
     * The annotation targets the getter, so implementations may read composition locals when
     * building a style. Each token can therefore only be read from composable code, and that holds
     * for every property below.
     */
    @get:Composable
    val typographyBodyLgBold: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyBodySmBold: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyBodySmItalic: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyHeadingXxs: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyBodyXsBold: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyBodyMd: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyHeadingXs: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyBodyXxsBoldUppercase: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyBodyXs: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyBodyXxxsBold: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyHeadingMd: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyBodyXxxs: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyHeadingXxl: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyBodyXxxxs: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyHeadingSm: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyBodySm: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyBodyMdBold: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyHeadingLg: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyBodyXxs: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyDisplayLg: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyBodyXxsBold: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyHeadingXl: TextStyle
        get() = TextStyle.Default

    @get:Composable
    val typographyBodyLg: TextStyle
        get() = TextStyle.Default
}
