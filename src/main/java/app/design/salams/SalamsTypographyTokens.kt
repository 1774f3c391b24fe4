package app.design.salams

import androidx.compose.runtime.Composable
import app.design.tokens.TypographyTokens
import app.designtokens2.TextStyle

/**
 * Every style here uses Inter with zero letter spacing, and sizes and line heights are whole
 * numbers. Each "Bold" variant matches its regular counterpart in size and line height and differs
 * only in the style string, which is "Semi Bold" for all of them.
 */
object SalamsTypographyTokens: TypographyTokens {

    @Composable
    override fun getTypographyBodyLgBold(): TextStyle {
            return TextStyle(
        fontSize = 18,
        lineHeight = 24,
        font = "Inter",
        style = "Semi Bold",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyBodySmBold(): TextStyle {
            return TextStyle(
        fontSize = 14,
        lineHeight = 16,
        font = "Inter",
        style = "Semi Bold",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyBodySmItalic(): TextStyle {
            return TextStyle(
        fontSize = 14,
        lineHeight = 16,
        font = "Inter",
        style = "Italic",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyHeadingXxs(): TextStyle {
            return TextStyle(
        fontSize = 20,
        lineHeight = 26,
        font = "Inter",
        style = "Semi Bold",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyBodyXsBold(): TextStyle {
            return TextStyle(
        fontSize = 13,
        lineHeight = 18,
        font = "Inter",
        style = "Semi Bold",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyBodyMd(): TextStyle {
            return TextStyle(
        fontSize = 16,
        lineHeight = 20,
        font = "Inter",
        style = "Regular",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyHeadingXs(): TextStyle {
            return TextStyle(
        fontSize = 24,
        lineHeight = 28,
        font = "Inter",
        style = "Semi Bold",
        letterSpacing = 0f
        )
    }

    /**
     * Same values as getTypographyBodyXxsBold. No case setting is passed, so this style does not
     * produce the uppercase look.
     */
    @Composable
    override fun getTypographyBodyXxsBoldUppercase(): TextStyle {
            return TextStyle(
        fontSize = 12,
        lineHeight = 14,
        font = "Inter",
        style = "Semi Bold",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyBodyXs(): TextStyle {
            return TextStyle(
        fontSize = 13,
        lineHeight = 18,
        font = "Inter",
        style = "Regular",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyBodyXxxsBold(): TextStyle {
            return TextStyle(
        fontSize = 11,
        lineHeight = 14,
        font = "Inter",
        style = "Semi Bold",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyHeadingMd(): TextStyle {
            return TextStyle(
        fontSize = 28,
        lineHeight = 32,
        font = "Inter",
        style = "Semi Bold",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyBodyXxxs(): TextStyle {
            return TextStyle(
        fontSize = 11,
        lineHeight = 14,
        font = "Inter",
        style = "Regular",
        letterSpacing = 0f
        )
    }

    /**
     * The two largest headings, this one and HeadingXl, use "Regular", while the smaller headings
     * use "Semi Bold".
     */
    @Composable
    override fun getTypographyHeadingXxl(): TextStyle {
            return TextStyle(
        fontSize = 48,
        lineHeight = 52,
        font = "Inter",
        style = "Regular",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyBodyXxxxs(): TextStyle {
            return TextStyle(
        fontSize = 10,
        lineHeight = 12,
        font = "Inter",
        style = "medium",
        letterSpacing = 0f
        )
    }

    /**
     * Shares a line height of 32 with HeadingMd even though its font is 2 smaller (26 versus 28).
     */
    @Composable
    override fun getTypographyHeadingSm(): TextStyle {
            return TextStyle(
        fontSize = 26,
        lineHeight = 32,
        font = "Inter",
        style = "Semi Bold",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyBodySm(): TextStyle {
            return TextStyle(
        fontSize = 14,
        lineHeight = 16,
        font = "Inter",
        style = "Regular",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyBodyMdBold(): TextStyle {
            return TextStyle(
        fontSize = 16,
        lineHeight = 20,
        font = "Inter",
        style = "Semi Bold",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyHeadingLg(): TextStyle {
            return TextStyle(
        fontSize = 32,
        lineHeight = 40,
        font = "Inter",
        style = "Semi Bold",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyBodyXxs(): TextStyle {
            return TextStyle(
        fontSize = 12,
        lineHeight = 14,
        font = "Inter",
        style = "Regular",
        letterSpacing = 0f
        )
    }

    /**
     * Line height equals font size (60 over 60, a ratio of 1.0), so wrapped lines get no extra
     * leading. Body text has more, such as 16 over 20 (1.25). This is the only token whose style
     * string is "Bold".
     */
    @Composable
    override fun getTypographyDisplayLg(): TextStyle {
            return TextStyle(
        fontSize = 60,
        lineHeight = 60,
        font = "Inter",
        style = "Bold",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyBodyXxsBold(): TextStyle {
            return TextStyle(
        fontSize = 12,
        lineHeight = 14,
        font = "Inter",
        style = "Semi Bold",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyHeadingXl(): TextStyle {
            return TextStyle(
        fontSize = 36,
        lineHeight = 44,
        font = "Inter",
        style = "Regular",
        letterSpacing = 0f
        )
    }

    @Composable
    override fun getTypographyBodyLg(): TextStyle {
            return TextStyle(
        fontSize = 18,
        lineHeight = 24,
        font = "Inter",
        style = "Regular",
        letterSpacing = 0f
        )
    }

}
