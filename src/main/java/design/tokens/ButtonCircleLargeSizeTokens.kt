/*
 * Groups the large circular button's icon and main sizes with its drop shadow; each getter is
 * @Composable, so values resolve during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.design.tokens.DesignTokens
import app.designtokens2.BoxShadowToken

object ButtonCircleLargeSizeTokens {
    val icon: SizingToken @Composable get() = TokenAccessors.sizingTokens.icon
    val main: SizingToken @Composable get() = TokenAccessors.sizingTokens.main

    /** The floating button's drop shadow: the FAB box shadow. */
    val elevation: BoxShadowToken @Composable get() = DesignTokens.DropShadow.FAB
}
