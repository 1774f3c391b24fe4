/*
 * Collects the medium fill button's text style, height, icon size and icon-to-text gap. Each
 * composable getter reads TokenAccessors again on every access rather than storing a value, so it
 * works only inside composition.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.tokens.SpacingToken

object ButtonFillMediumTokens {
    val typography: TextStyleToken
        @Composable get() = TokenAccessors.typographyTokens.buttonFillMediumTypography

    object Size {
        val height: SizingToken
            @Composable get() = TokenAccessors.sizingTokens.mediumHeight

        val icon: SizingToken
            @Composable get() = TokenAccessors.sizingTokens.mediumIcon
    }

    object Spacing {
        val iconTextGap: SpacingToken
            @Composable get() = TokenAccessors.spacingTokens.mediumIconTextGap
    }
}
