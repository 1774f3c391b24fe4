/*
 * Supplies box shadow tokens through composable getters, each building a new drop-shadow
 * BoxShadowToken on every read, for the FAB and for profile blocks.
 */
package app.design.salams

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.designtokens2.BoxShadowToken
import app.designtokens2.ColorToken
import app.designtokens2.BoxShadowType

object BoxShadowTokens: app.design.tokens.BoxShadowTokens {
    /**
     * Shadow of FAB
     */
    override val dropShadowFAB: BoxShadowToken
        /**
         * Zero offsets centre this shadow under the FAB, so its 16 blur surrounds all sides.
         */
        @Composable get() = BoxShadowToken(
                type = BoxShadowType.DropShadow,
                color = ColorToken(Color(0x400F0F0F)),
                offsetX = 0f,
                offsetY = 0f,
                blurRadius = 16f,
                spreadRadius = 0f
            )

    /**
     * Drop shadow around block on profile
     */
    override val dropShadowBlockProfile: BoxShadowToken
        /**
         * An offsetY of 2 shifts this shadow downward, unlike the centred FAB shadow.
         */
        @Composable get() = BoxShadowToken(
                type = BoxShadowType.DropShadow,
                color = ColorToken(Color(0x1F000000)),
                offsetX = 0f,
                offsetY = 2f,
                blurRadius = 8f,
                spreadRadius = 0f
            )
}
