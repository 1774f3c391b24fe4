/*
 * Supplies one fixed typography scale behind the TypographyTokens interface, with every style
 * built from the "Inter" family and zero letter spacing. Each property is a getter rather than a
 * stored value, so every read constructs a fresh TextStyle, and because the getters are
 * @Composable they can only be read from composable code. Tokens differ only in weight string,
 * font size and line height, and each Bold body token reuses the size and line height of its plain
 * counterpart.
 */
package app.designtokens

import androidx.compose.runtime.Composable
import app.design.tokens.TypographyTokens
import androidx.compose.ui.text.TextStyle
import app.designtokens2.TextStyle

/**
 * As an object there is one shared instance, and it holds no state, so reads in any order return
 * the same values.
 */
object BLKTypographyTokens : TypographyTokens {
    /**
     * Heading line heights sit above font size, here 32 on 40 for 8 units of leading, while Md
     * (28/32) and Sm (26/32) share a line height of 32 despite different sizes.
     */
    override val typographyHeadingLg: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 32,
            lineHeight = 40,
            letterSpacing = 0f,
        )
    override val typographyHeadingMd: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 28,
            lineHeight = 32,
            letterSpacing = 0f,
        )
    override val typographyHeadingSm: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 26,
            lineHeight = 32,
            letterSpacing = 0f,
        )
    /**
     * Xl and Xxl are the only headings with "Regular" weight, and every smaller heading uses "Semi
     * Bold", so weight does not rise with size in this scale.
     */
    override val typographyHeadingXl: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 36,
            lineHeight = 44,
            letterSpacing = 0f,
        )
    override val typographyHeadingXs: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 24,
            lineHeight = 28,
            letterSpacing = 0f,
        )
    /**
     * The largest heading, 48 on a 52 line, keeps only 4 units of leading.
     */
    override val typographyHeadingXxl: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 48,
            lineHeight = 52,
            letterSpacing = 0f,
        )
    /**
     * The smallest heading, 20 on 26, is still larger than the biggest body size, Lg at 18.
     */
    override val typographyHeadingXxs: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 20,
            lineHeight = 26,
            letterSpacing = 0f,
        )
    /**
     * Body sizes step 18, 16, 14, 13, 12, 11, 10 from Lg down to Xxxxs, with line heights 24, 20,
     * 16, 18, 14, 14, 12, so Xs at 13/18 gets a taller line than Sm at 14/16.
     */
    override val typographyBodyLg: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 18,
            lineHeight = 24,
            letterSpacing = 0f,
        )
    /**
     * Matches typographyBodyLg at 18/24 and changes only the weight, the pattern every Bold body
     * token below follows.
     */
    override val typographyBodyLgBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 18,
            lineHeight = 24,
            letterSpacing = 0f,
        )
    override val typographyBodyMd: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 16,
            lineHeight = 20,
            letterSpacing = 0f,
        )
    override val typographyBodyMdBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 16,
            lineHeight = 20,
            letterSpacing = 0f,
        )
    override val typographyBodyXxxs: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 11,
            lineHeight = 14,
            letterSpacing = 0f,
        )
    /**
     * This is the only token whose weight string is "medium", and it is passed exactly as written,
     * in lower case.
     */
    override val typographyBodyXxxxs: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "medium",
            fontSize = 10,
            lineHeight = 12,
            letterSpacing = 0f,
        )
    /**
     * The display style sets line height equal to font size, 60 on 60, so lines get no extra
     * leading.
     */
    override val typographyDisplayLg: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Bold",
            fontSize = 60,
            lineHeight = 60,
            letterSpacing = 0f,
        )
    override val typographyBodyXs: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 13,
            lineHeight = 18,
            letterSpacing = 0f,
        )
    override val typographyBodyXxs: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 12,
            lineHeight = 14,
            letterSpacing = 0f,
        )
    override val typographyBodySm: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Regular",
            fontSize = 14,
            lineHeight = 16,
            letterSpacing = 0f,
        )
    override val typographyBodySmBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 14,
            lineHeight = 16,
            letterSpacing = 0f,
        )
    override val typographyBodyXxsBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 12,
            lineHeight = 14,
            letterSpacing = 0f,
        )
    /**
     * Italic is requested only through the weight string "Italic", with no other field set for it,
     * and size and line height match typographyBodySm.
     */
    override val typographyBodySmItalic: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Italic",
            fontSize = 14,
            lineHeight = 16,
            letterSpacing = 0f,
        )
    override val typographyBodyXsBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 13,
            lineHeight = 18,
            letterSpacing = 0f,
        )
    /**
     * Every value here equals typographyBodyXxsBold, and nothing in this getter changes letter
     * case, so upper-casing the text is left to whoever uses the style.
     */
    override val typographyBodyXxsBoldUppercase: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 12,
            lineHeight = 14,
            letterSpacing = 0f,
        )

    /**
     * The Bold counterpart of typographyBodyXxxs keeps 11/14 and changes only the weight to "Semi
     * Bold".
     */
    override val typographyBodyXxxsBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = "Inter",
            fontWeight = "Semi Bold",
            fontSize = 11,
            lineHeight = 14,
            letterSpacing = 0f,
        )

}
