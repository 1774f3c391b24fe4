/*
 * Supplies a fixed typography scale by implementing TypographyTokens, with one property for each
 * size and weight step. Each property is a composable getter that builds a new TextStyle every
 * time it is read. Nothing is cached or shared between reads, and the values can only be read from
 * composable code. All styles use the Inter family and zero letter spacing, and differ only in
 * font size, line height and a weight string.
 */
package app.design.salams

import androidx.compose.runtime.Composable
import app.design.tokens.TypographyTokens
import androidx.compose.ui.text.TextStyle
import app.designtokens2.TextStyle

/**
 * One shared instance serves every caller, and since it holds no state, reads in any order return
 * the same values.
 */
object SalamsTypographyTokens: TypographyTokens {

    /**
     * Bold and regular variants of a step share size and line height and differ only in the weight
     * string, as here with typographyBodyLg at 18 over 24.
     */
    override val typographyBodyLgBold: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 18,
        lineHeight = 24,
        fontFamily = "Inter",
        fontWeight = "Semi Bold",
        letterSpacing = 0f
        )
    }

    override val typographyBodySmBold: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 14,
        lineHeight = 16,
        fontFamily = "Inter",
        fontWeight = "Semi Bold",
        letterSpacing = 0f
        )
    }

    /**
     * The italic look is set through the weight field rather than a separate field, and the style
     * shares 14 over 16 with typographyBodySm.
     */
    override val typographyBodySmItalic: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 14,
        lineHeight = 16,
        fontFamily = "Inter",
        fontWeight = "Italic",
        letterSpacing = 0f
        )
    }

    /**
     * Heading sizes run 20, 24, 26, 28, 32, 36 and 48, with line height 4 to 8 above the size, for
     * example 20 plus 6 gives 26 here.
     */
    override val typographyHeadingXxs: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 20,
        lineHeight = 26,
        fontFamily = "Inter",
        fontWeight = "Semi Bold",
        letterSpacing = 0f
        )
    }

    override val typographyBodyXsBold: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 13,
        lineHeight = 18,
        fontFamily = "Inter",
        fontWeight = "Semi Bold",
        letterSpacing = 0f
        )
    }

    override val typographyBodyMd: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 16,
        lineHeight = 20,
        fontFamily = "Inter",
        fontWeight = "Regular",
        letterSpacing = 0f
        )
    }

    override val typographyHeadingXs: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 24,
        lineHeight = 28,
        fontFamily = "Inter",
        fontWeight = "Semi Bold",
        letterSpacing = 0f
        )
    }

    /**
     * Same size, line height and weight as typographyBodyXxsBold; the two are separate getters, so
     * editing one leaves the other unchanged.
     */
    override val typographyBodyXxsBoldUppercase: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 12,
        lineHeight = 14,
        fontFamily = "Inter",
        fontWeight = "Semi Bold",
        letterSpacing = 0f
        )
    }

    override val typographyBodyXs: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 13,
        lineHeight = 18,
        fontFamily = "Inter",
        fontWeight = "Regular",
        letterSpacing = 0f
        )
    }

    override val typographyBodyXxxsBold: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 11,
        lineHeight = 14,
        fontFamily = "Inter",
        fontWeight = "Semi Bold",
        letterSpacing = 0f
        )
    }

    override val typographyHeadingMd: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 28,
        lineHeight = 32,
        fontFamily = "Inter",
        fontWeight = "Semi Bold",
        letterSpacing = 0f
        )
    }

    override val typographyBodyXxxs: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 11,
        lineHeight = 14,
        fontFamily = "Inter",
        fontWeight = "Regular",
        letterSpacing = 0f
        )
    }

    /**
     * Along with typographyHeadingXl, one of the two headings set to "Regular" while the smaller
     * headings use "Semi Bold".
     */
    override val typographyHeadingXxl: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 48,
        lineHeight = 52,
        fontFamily = "Inter",
        fontWeight = "Regular",
        letterSpacing = 0f
        )
    }

    /**
     * Smallest style at 10 over 12, and the only one whose weight string is "medium".
     */
    override val typographyBodyXxxxs: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 10,
        lineHeight = 12,
        fontFamily = "Inter",
        fontWeight = "medium",
        letterSpacing = 0f
        )
    }

    /**
     * Shares line height 32 with typographyHeadingMd although its size is 26 against 28, so both
     * take the same vertical space per line.
     */
    override val typographyHeadingSm: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 26,
        lineHeight = 32,
        fontFamily = "Inter",
        fontWeight = "Semi Bold",
        letterSpacing = 0f
        )
    }

    override val typographyBodySm: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 14,
        lineHeight = 16,
        fontFamily = "Inter",
        fontWeight = "Regular",
        letterSpacing = 0f
        )
    }

    override val typographyBodyMdBold: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 16,
        lineHeight = 20,
        fontFamily = "Inter",
        fontWeight = "Semi Bold",
        letterSpacing = 0f
        )
    }

    override val typographyHeadingLg: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 32,
        lineHeight = 40,
        fontFamily = "Inter",
        fontWeight = "Semi Bold",
        letterSpacing = 0f
        )
    }

    override val typographyBodyXxs: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 12,
        lineHeight = 14,
        fontFamily = "Inter",
        fontWeight = "Regular",
        letterSpacing = 0f
        )
    }

    /**
     * Largest style, the only one with weight "Bold" and the only one whose line height equals its
     * font size, 60 over 60.
     */
    override val typographyDisplayLg: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 60,
        lineHeight = 60,
        fontFamily = "Inter",
        fontWeight = "Bold",
        letterSpacing = 0f
        )
    }

    override val typographyBodyXxsBold: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 12,
        lineHeight = 14,
        fontFamily = "Inter",
        fontWeight = "Semi Bold",
        letterSpacing = 0f
        )
    }

    override val typographyHeadingXl: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 36,
        lineHeight = 44,
        fontFamily = "Inter",
        fontWeight = "Regular",
        letterSpacing = 0f
        )
    }

    /**
     * Ends the body scale at 18 over 24, the same numbers as typographyBodyLgBold but with weight
     * "Regular".
     */
    override val typographyBodyLg: TextStyle
        @Composable get() {
            return TextStyle(
        fontSize = 18,
        lineHeight = 24,
        fontFamily = "Inter",
        fontWeight = "Regular",
        letterSpacing = 0f
        )
    }

}
