/*
 * Exposes the unread badge's padding token, read from TokenAccessors.spacingTokens during
 * composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

object UnreadBadgeSpacing {
    val badgePadding: SpacingToken
        @Composable get() = TokenAccessors.spacingTokens.unreadBadgePadding
}
