/*
 * Collects the tokens for the small filled profile card. Radius and border width sit at the top
 * level, and height, typography, spacing and colours sit in nested objects. Every property is a
 * @Composable getter with no stored value, so each read goes to its TokenAccessors entry and only
 * compiles inside composable code.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.BorderWidthToken
import app.tokens.ColorToken
import app.tokens.SizingToken
import app.tokens.SpacingToken

object CardProfileFillSmallTokens {
    val borderRadius: BorderRadiusToken @Composable get() = TokenAccessors.borderRadiusTokens.cardProfileFillSmallBorderRadius
    val borderWidth: BorderWidthToken @Composable get() = TokenAccessors.borderWidthTokens.cardProfileFillSmallBorderWidth

    object CardProfileFillSmallSize {
        val height: SizingToken @Composable get() = TokenAccessors.sizingTokens.cardProfileFillSmallHeight
    }

    object CardProfileFillSmallTypography {
        val name: TextStyleToken @Composable get() = TokenAccessors.typographyTokens.cardProfileFillSmallName
        val kicker: TextStyleToken @Composable get() = TokenAccessors.typographyTokens.cardProfileFillSmallKicker
    }

    object CardProfileFillSmallSpacing {
        val itemGap: SpacingToken @Composable get() = TokenAccessors.spacingTokens.cardProfileFillSmallItemGap
        val imgOverlayPadding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.cardProfileFillSmallImgOverlayPadding
    }

    /**
     * Nested objects are reached by full path, for example
     * CardProfileFillSmallTokens.CardProfileFillSmallColor.border.
     */
    object CardProfileFillSmallColor {
        val foreground: ColorToken @Composable get() = TokenAccessors.colorTokens.cardProfileFillSmallForeground
        val border: ColorToken @Composable get() = TokenAccessors.colorTokens.cardProfileFillSmallBorder
        val imgOverlay: ColorToken @Composable get() = TokenAccessors.colorTokens.cardProfileFillSmallImgOverlay
    }
}
