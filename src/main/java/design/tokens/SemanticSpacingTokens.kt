/*
 * Exposes three general spacing tokens (compact, small and standard), each read from
 * TokenAccessors through a composable getter, so they can only be read during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object SemanticSpacingTokens {
    val compact: SpacingToken
        @Composable get() = TokenAccessors.spacingTokens.compactSpacing

    val small: SpacingToken
        @Composable get() = TokenAccessors.spacingTokens.smallSpacing

    val standard: SpacingToken
        @Composable get() = TokenAccessors.spacingTokens.standardSpacing
}
