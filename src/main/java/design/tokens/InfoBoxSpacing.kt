/*
 * Forwards info box item gap and title-to-body gap to shared spacing tokens, read during
 * composition.
 */
package design.tokens

import app.tokens.SpacingToken
import androidx.compose.runtime.Composable

object InfoBoxSpacing {

    val itemGap: SpacingToken
        @Composable
        get() = TokenAccessors.spacingTokens.itemGap

    val titleBodyGap: SpacingToken
        @Composable
        get() = TokenAccessors.spacingTokens.titleBodyGap
}
