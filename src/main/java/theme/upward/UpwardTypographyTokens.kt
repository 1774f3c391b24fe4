/*
 * Supplies one fixed set of text styles for the TypographyTokens contract, each a property that
 * builds its style from literal values when read. Every style uses the "Inter" family and a letter
 * spacing of 0.00f, so the styles differ only in weight string, font size and line height. Callers
 * read the properties from composable code. Nothing is cached or shared between reads, so editing
 * a literal changes the style from the next read onward.
 */
package theme.upward

import androidx.compose.runtime.Composable
import app.design.tokens.TypographyTokens
import androidx.compose.ui.text.TextStyle
import app.designtokens2.TextStyle

/**
 * As a Kotlin object this has a single instance, and its properties have getters but no backing
 * fields, so it carries no state.
 */
public object UpwardTypographyTokens : TypographyTokens {
    override val typographyBodyLgBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 18,
            lineHeight = 24,
            letterSpacing = 0.00f
        )

    override val typographyBodySmBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 14,
            lineHeight = 16,
            letterSpacing = 0.00f
        )

    /**
     * Shares size 14 and line height 16 with typographyBodySm and typographyBodySmBold, so this
     * variant is expressed only through the fontWeight string.
     */
    override val typographyBodySmItalic: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Italic",
            fontSize = 14,
            lineHeight = 16,
            letterSpacing = 0.00f
        )

    /**
     * Heading sizes run 20, 24, 26, 28, 32, 36 and 48 from Xxs to Xxl. Line height sits above the
     * size by 4 to 8, for example 20 over 26 here.
     */
    override val typographyHeadingXxs: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 20,
            lineHeight = 26,
            letterSpacing = 0.00f
        )

    override val typographyBodyXsBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 13,
            lineHeight = 18,
            letterSpacing = 0.00f
        )

    override val typographyBodyMd: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 16,
            lineHeight = 20,
            letterSpacing = 0.00f
        )

    override val typographyHeadingXs: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 24,
            lineHeight = 28,
            letterSpacing = 0.00f
        )

    /**
     * Its values match typographyBodyXxsBold field for field: "Semi Bold", size 12 and line height
     * 14.
     */
    override val typographyBodyXxsBoldUppercase: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 12,
            lineHeight = 14,
            letterSpacing = 0.00f
        )

    override val typographyBodyXs: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 13,
            lineHeight = 18,
            letterSpacing = 0.00f
        )

    override val typographyBodyXxxsBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 11,
            lineHeight = 14,
            letterSpacing = 0.00f
        )

    override val typographyHeadingMd: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 28,
            lineHeight = 32,
            letterSpacing = 0.00f
        )

    override val typographyBodyXxxs: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 11,
            lineHeight = 14,
            letterSpacing = 0.00f
        )

    /**
     * Unlike the smaller headings, Xxl and Xl use the "Regular" weight string, at 48 over 52 and
     * 36 over 44.
     */
    override val typographyHeadingXxl: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 48,
            lineHeight = 52,
            letterSpacing = 0.00f
        )

    /**
     * This is the smallest size in the set, 10 over a line height of 12, and the only style with
     * the weight string "medium".
     */
    override val typographyBodyXxxxs: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "medium",
            fontSize = 10,
            lineHeight = 12,
            letterSpacing = 0.00f
        )

    /**
     * Line height 32 equals that of typographyHeadingMd, so the two differ only in font size, 26
     * against 28.
     */
    override val typographyHeadingSm: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 26,
            lineHeight = 32,
            letterSpacing = 0.00f
        )

    override val typographyBodySm: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 14,
            lineHeight = 16,
            letterSpacing = 0.00f
        )

    override val typographyBodyMdBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 16,
            lineHeight = 20,
            letterSpacing = 0.00f
        )

    override val typographyHeadingLg: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 32,
            lineHeight = 40,
            letterSpacing = 0.00f
        )

    override val typographyBodyXxs: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 12,
            lineHeight = 14,
            letterSpacing = 0.00f
        )

    /**
     * The largest style, with line height equal to font size (60 and 60). That is a ratio of 1,
     * where body styles run taller, for example 16 over 20 for typographyBodyMd.
     */
    override val typographyDisplayLg: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Bold",
            fontSize = 60,
            lineHeight = 60,
            letterSpacing = 0.00f
        )

    override val typographyBodyXxsBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 12,
            lineHeight = 14,
            letterSpacing = 0.00f
        )

    override val typographyHeadingXl: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 36,
            lineHeight = 44,
            letterSpacing = 0.00f
        )

    /**
     * Regular counterpart of typographyBodyLgBold. Changing the size or line height here without
     * changing the bold one would leave the pair with different metrics.
     */
    override val typographyBodyLg: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 18,
            lineHeight = 24,
            letterSpacing = 0.00f
        )

}
