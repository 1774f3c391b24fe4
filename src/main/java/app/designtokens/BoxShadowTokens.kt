/*
 * Defines two drop-shadow tokens whose colours are ARGB literals with partial alpha, so each
 * shadow tints translucently.
 */
package app.designtokens

import app.designtokens2.BoxShadowToken
import app.designtokens2.ColorToken
import app.designtokens2.BoxShadowType
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object BoxShadowTokens : app.design.tokens.BoxShadowTokens {
    override val dropShadowFAB: BoxShadowToken
        @Composable get() {
        // Zero offsets centre the FAB shadow, so the 16 blur spreads evenly on all sides; alpha
        // 0x40 is 64/255, about 25% opacity.
        return BoxShadowToken(
            type = BoxShadowType.DropShadow,
            color = ColorToken(Color(0x400F0F0F)),
            offsetX = 0f,
            offsetY = 0f,
            blurRadius = 16f,
            spreadRadius = 0f
        )
    }

    override val dropShadowBlockProfile: BoxShadowToken
        @Composable get() {
        // A 2 downward offset with an 8 blur casts the shadow below the block; alpha 0x1F is
        // 31/255, about 12% black.
        return BoxShadowToken(
            type = BoxShadowType.DropShadow,
            color = ColorToken(Color(0x1F000000)),
            offsetX = 0f,
            offsetY = 2f,
            blurRadius = 8f,
            spreadRadius = 0f
        )
    }
}
