/*
 * Supplies the drop shadows for the tokens2 theme. Each composable getter builds a new
 * BoxShadowToken from a colour, x and y offsets, a blur radius and a spread radius.
 */
package app.design.tokens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.designtokens2.BoxShadowToken
import app.designtokens2.BoxShadowType
import app.designtokens2.ColorToken

object BoxShadowTokens : app.design.tokens.BoxShadowTokens {

    /**
     * Both offsets are zero, so this 16f blur is centred on the shape.
     */
    override val dropShadowFAB: BoxShadowToken
        @Composable get() = BoxShadowToken(
        type = BoxShadowType.DropShadow,
        color = ColorToken(Color(0x400F0F0F)),
        offsetX = 0f,
        offsetY = 0f,
        blurRadius = 16f,
        spreadRadius = 0f,
    )

    /**
     * This is the only shadow here with a non-zero offset, 2f along the y axis.
     */
    override val dropShadowBlockProfile: BoxShadowToken
        @Composable get() = BoxShadowToken(
        type = BoxShadowType.DropShadow,
        color = ColorToken(Color(0x1F000000)),
        offsetX = 0f,
        offsetY = 2f,
        blurRadius = 8f,
        spreadRadius = 0f,
    )
}
