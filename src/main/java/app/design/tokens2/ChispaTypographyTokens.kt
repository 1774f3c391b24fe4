/*
 * Supplies a fixed set of text styles, one per TypographyTokens member, all in the "Inter" family
 * with zero letter spacing. Each property is a @Composable getter, so it can only be read from
 * composable code, and it builds a new TextStyle on every read rather than returning a stored
 * instance. Styles differ only in the weight string, the font size and the line height. Bold and
 * regular body tokens of one size share the same size and line height.
 */
package app.design.tokens2

import androidx.compose.runtime.Composable
import app.design.tokens.TypographyTokens
import androidx.compose.ui.text.TextStyle
import app.designtokens2.TextStyle

/**
 * Holds no fields, so reads in any order and any number of times give the same values.
 */
object ChispaTypographyTokens : TypographyTokens {
  /**
   * Bold counterpart of typographyBodyLg: both use size 18 with line height 24, leaving 6 units of
   * spacing, and only the weight string differs.
   */
  override val typographyBodyLgBold: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Semi Bold",
      fontSize = 18,
      lineHeight = 24,
      letterSpacing = 0f,
    )

  override val typographyBodySmBold: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Semi Bold",
      fontSize = 14,
      lineHeight = 16,
      letterSpacing = 0f,
    )

  /**
   * Italic is passed through the weight argument, not a separate style field. Size and line height
   * match typographyBodySm at 14 over 16.
   */
  override val typographyBodySmItalic: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Italic",
      fontSize = 14,
      lineHeight = 16,
      letterSpacing = 0f,
    )

  /**
   * Smallest heading. Heading sizes rise as Xxs 20, Xs 24, Sm 26, Md 28, Lg 32, Xl 36 and Xxl 48.
   */
  override val typographyHeadingXxs: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Semi Bold",
      fontSize = 20,
      lineHeight = 26,
      letterSpacing = 0f,
    )

  override val typographyBodyXsBold: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Semi Bold",
      fontSize = 13,
      lineHeight = 18,
      letterSpacing = 0f,
    )

  override val typographyBodyMd: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Regular",
      fontSize = 16,
      lineHeight = 20,
      letterSpacing = 0f,
    )

  override val typographyHeadingXs: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Semi Bold",
      fontSize = 24,
      lineHeight = 28,
      letterSpacing = 0f,
    )

  /**
   * Same weight, size 12 and line height 14 as typographyBodyXxsBold; this getter applies no
   * letter case change itself.
   */
  override val typographyBodyXxsBoldUppercase: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Semi Bold",
      fontSize = 12,
      lineHeight = 14,
      letterSpacing = 0f,
    )

  override val typographyBodyXs: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Regular",
      fontSize = 13,
      lineHeight = 18,
      letterSpacing = 0f,
    )

  override val typographyBodyXxxsBold: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Semi Bold",
      fontSize = 11,
      lineHeight = 14,
      letterSpacing = 0f,
    )

  override val typographyHeadingMd: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Semi Bold",
      fontSize = 28,
      lineHeight = 32,
      letterSpacing = 0f,
    )

  override val typographyBodyXxxs: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Regular",
      fontSize = 11,
      lineHeight = 14,
      letterSpacing = 0f,
    )

  /**
   * Unlike the smaller headings, Xl and Xxl use the "Regular" weight string. Here 48 over 52
   * leaves only 4 units of spacing.
   */
  override val typographyHeadingXxl: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Regular",
      fontSize = 48,
      lineHeight = 52,
      letterSpacing = 0f,
    )

  /**
   * The only token with the "medium" weight string, lower case as written. At 10 over 12 it is the
   * smallest size here.
   */
  override val typographyBodyXxxxs: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "medium",
      fontSize = 10,
      lineHeight = 12,
      letterSpacing = 0f,
    )

  /**
   * Shares line height 32 with typographyHeadingMd although its size is 26 rather than 28, so the
   * extra spacing is 6 here versus 4 there.
   */
  override val typographyHeadingSm: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Semi Bold",
      fontSize = 26,
      lineHeight = 32,
      letterSpacing = 0f,
    )

  override val typographyBodySm: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Regular",
      fontSize = 14,
      lineHeight = 16,
      letterSpacing = 0f,
    )

  override val typographyBodyMdBold: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Semi Bold",
      fontSize = 16,
      lineHeight = 20,
      letterSpacing = 0f,
    )

  override val typographyHeadingLg: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Semi Bold",
      fontSize = 32,
      lineHeight = 40,
      letterSpacing = 0f,
    )

  override val typographyBodyXxs: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Regular",
      fontSize = 12,
      lineHeight = 14,
      letterSpacing = 0f,
    )

  /**
   * Largest style and the only one with "Bold". Its line height equals its size at 60, so lines
   * get no extra spacing.
   */
  override val typographyDisplayLg: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Bold",
      fontSize = 60,
      lineHeight = 60,
      letterSpacing = 0f,
    )

  override val typographyBodyXxsBold: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Semi Bold",
      fontSize = 12,
      lineHeight = 14,
      letterSpacing = 0f,
    )

  override val typographyHeadingXl: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Regular",
      fontSize = 36,
      lineHeight = 44,
      letterSpacing = 0f,
    )

  /**
   * Regular counterpart of typographyBodyLgBold with the same 18 over 24 metrics.
   */
  override val typographyBodyLg: TextStyle
    @Composable
    get() = TextStyle(
      fontFamily = "Inter",
      fontWeight = "Regular",
      fontSize = 18,
      lineHeight = 24,
      letterSpacing = 0f,
    )
}
