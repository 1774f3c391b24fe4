/*
 * Defines the Upward theme's two drop shadows as composable getters that build a new
 * BoxShadowToken on every read, each with zero spread.
 */
package theme.upward

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.designtokens2.BoxShadowToken
import app.designtokens2.ColorToken
import app.designtokens2.BoxShadowType

object BoxShadowTokens : app.design.tokens.BoxShadowTokens {
    /**
     * Both offsets are zero, so the 16 blur spreads this shadow evenly on every side.
     */
    override val dropShadowFAB
        @Composable get() = BoxShadowToken(
            type = BoxShadowType.DropShadow,
            color = ColorToken(Color(0x400F0F0F)),
            offsetX = 0f,
            offsetY = 0f,
            blurRadius = 16f,
            spreadRadius = 0f
        )

    /**
     * The offset of 2 on the y axis, with an 8 blur, moves this shadow down so it shows mostly
     * below the block.
     */
    override val dropShadowBlockProfile
        @Composable get() = BoxShadowToken(
            type = BoxShadowType.DropShadow,
            color = ColorToken(Color(0x1f000000)),
            offsetX = 0f,
            offsetY = 2f,
            blurRadius = 8f,
            spreadRadius = 0f
        )
}
