/*
 * Exposes two header-group spacing tokens, the image overlay's horizontal padding and the info
 * area padding, each read from TokenAccessors.spacingTokens during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object HeaderGroupSpacing {
    val imgOverlayHorizontalPadding: SpacingToken
        @Composable get() = TokenAccessors.spacingTokens.headerImageOverlayHorizontalPadding

    val infoareaPadding: SpacingToken
        @Composable get() = TokenAccessors.spacingTokens.headerInfoAreaPadding
}
