package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.BorderWidthToken
import app.tokens.ColorToken
import app.tokens.SizingToken
import app.tokens.SpacingToken
import app.tokens.TextStyle

/**
 * Border radius and width sit at the top level, while size, typography, spacing and colour tokens
 * are grouped in nested objects of their own.
 */
object CardProfileFillSmallTokens {
    val borderRadius: BorderRadiusToken @Composable get() = TokenAccessors.borderRadiusOf(TokenAccessors).cardProfileFillSmallBorderRadius
    val borderWidth: BorderWidthToken @Composable get() = TokenAccessors.borderWidthOf(TokenAccessors).cardProfileFillSmallBorderWidth

    object CardProfileFillSmallSize {
        val height: SizingToken @Composable get() = TokenAccessors.sizingOf(TokenAccessors).cardProfileFillSmallHeight
    }

    object CardProfileFillSmallTypography {
        val name: TextStyle @Composable get() = TokenAccessors.typographyOf(TokenAccessors).cardProfileFillSmallName
        val kicker: TextStyle @Composable get() = TokenAccessors.typographyOf(TokenAccessors).cardProfileFillSmallKicker
    }

    /**
     * Both spacings come from the same spacingOf lookup that the other components use.
     */
    object CardProfileFillSmallSpacing {
        val itemGap: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors).cardProfileFillSmallItemGap
        val imgOverlayPadding: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors).cardProfileFillSmallImgOverlayPadding
    }

    /**
     * Every colour here is fetched when it is read, within composition, and none is stored in the
     * object.
     */
    object CardProfileFillSmallColor {
        val foreground: ColorToken @Composable get() = TokenAccessors.colorOf(TokenAccessors).cardProfileFillSmallForeground
        val border: ColorToken @Composable get() = TokenAccessors.colorOf(TokenAccessors).cardProfileFillSmallBorder
        val imgOverlay: ColorToken @Composable get() = TokenAccessors.colorOf(TokenAccessors).cardProfileFillSmallImgOverlay
    }
}
