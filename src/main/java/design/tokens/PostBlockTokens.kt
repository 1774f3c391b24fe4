/*
 * Collects the post block's design tokens: a border and a radius at the top level, with nested
 * objects for spacing and typography. Every getter is @Composable and reads TokenAccessors, so
 * values resolve only inside composition.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.BorderToken
import app.tokens.SpacingToken

object PostBlockTokens {
    val border: BorderToken @Composable get() = TokenAccessors.borderTokens.border

    /**
     * Nested, so callers write PostBlockTokens.PostSpacingTokens.gap; the object holds no state of
     * its own.
     */
    object PostSpacingTokens {
        val gap: SpacingToken @Composable get() = TokenAccessors.spacingTokens.gap
        val textAreaGap: SpacingToken @Composable get() = TokenAccessors.spacingTokens.textAreaGap
        val textAreaPadding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.textAreaPadding
        val verticalPadding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.verticalPadding
    }

    val borderRadius: BorderRadiusToken @Composable get() = TokenAccessors.borderRadiusTokens.radius

    object PostTypographyTokens {
        val body: TextStyleToken @Composable get() = TokenAccessors.typographyTokens.body
        val readMore: TextStyleToken @Composable get() = TokenAccessors.typographyTokens.readMore
    }
}
