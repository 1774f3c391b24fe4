/*
 * Collects the small fill button's text style, height, icon size and icon-to-text gap. Each value
 * is read from TokenAccessors again through a composable getter on every access, so callers must
 * be composables.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.tokens.SpacingToken

object ButtonFillSmallTokens {
    val typography: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.buttonFillSmallTypography

    object Size {
        val height: SizingToken
            @Composable get() = TokenAccessors.sizingTokens.smallHeight

        val icon: SizingToken
            @Composable get() = TokenAccessors.sizingTokens.smallIcon
    }

    object Spacing {
        val iconTextGap: SpacingToken
            @Composable get() = TokenAccessors.spacingTokens.smallIconTextGap
    }
}
