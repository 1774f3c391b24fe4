package app.designtokens

import app.designtokens2.BoxShadowToken
import app.designtokens2.ColorToken
import app.designtokens2.ShadowType
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object BoxShadowTokens : app.design.tokens.BoxShadowTokens {
    @Composable
    override fun getDropShadowFAB(): BoxShadowToken {
        // ARGB color: alpha 0x40 is about 25%. Zero offsets spread the 16 blur evenly on all
        // sides.
        return BoxShadowToken(
            type = ShadowType.DropShadow,
            color = ColorToken(Color(0x400F0F0F)),
            offsetX = 0f,
            offsetY = 0f,
            blurRadius = 16f,
            spreadRadius = 0f
        )
    }

    @Composable
    override fun getDropShadowBlockProfile(): BoxShadowToken {
        // Alpha 0x1F is about 12% black. The 2 offset moves the shadow below the block.
        return BoxShadowToken(
            type = ShadowType.DropShadow,
            color = ColorToken(Color(0x1F000000)),
            offsetX = 0f,
            offsetY = 2f,
            blurRadius = 8f,
            spreadRadius = 0f
        )
    }
}
