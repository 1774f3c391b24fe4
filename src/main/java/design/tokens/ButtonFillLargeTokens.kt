/*
 * Collects the large fill button's text style, height, icon size and icon-to-text gap. Each getter
 * has no backing field and reads TokenAccessors again on every access, and being composable it can
 * only be called during composition.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.tokens.SpacingToken

object ButtonFillLargeTokens {
    val typography: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.buttonFillLargeTypography

    object Size {
        val height: SizingToken
            @Composable get() = TokenAccessors.sizingTokens.largeHeight

        val icon: SizingToken
            @Composable get() = TokenAccessors.sizingTokens.largeIcon
    }

    object Spacing {
        val iconTextGap: SpacingToken
            @Composable get() = TokenAccessors.spacingTokens.largeIconTextGap
    }
}
