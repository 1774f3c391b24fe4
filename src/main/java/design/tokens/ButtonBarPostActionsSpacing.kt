/*
 * Forwards the post-actions button bar padding to TokenAccessors on each composable read.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object ButtonBarPostActionsSpacing {
    val padding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.buttonBarPostActionsPadding
}
