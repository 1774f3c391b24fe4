/*
 * Defines the border color, width and style for several components as a singleton implementing
 * design.tokens.BorderTokens. Each @Composable getter builds a new BorderToken on every read.
 * Every border here is solid, and all are 1 wide except the new-tile border, which is 2.
 */
package design.tokens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.tokens.BorderStyle
import app.tokens.BorderToken
import app.tokens.BorderWidthToken
import app.tokens.ColorToken

object BorderTokens : design.tokens.BorderTokens {
    override val compTileNewBorder: BorderToken
        @Composable
        get() {
            return BorderToken(
                color = ColorToken(Color(0xFFD4190C)),
                width = BorderWidthToken(2f),
                style = BorderStyle.SOLID
            )
        }
    
    override val compContentImageBorderMedia: BorderToken
        @Composable
        get() {
            return BorderToken(
                color = ColorToken(Color(0x8C0F0F0F)),
                width = BorderWidthToken(1f),
                style = BorderStyle.SOLID
            )
        }
    
    override val compBlockPostBorder: BorderToken
        @Composable
        get() {
            return BorderToken(
                color = ColorToken(Color(0x400F0F0F)),
                width = BorderWidthToken(1f),
                style = BorderStyle.SOLID
            )
        }
    
    override val compContentTextOnlyBorder: BorderToken
        @Composable
        get() {
            return BorderToken(
                color = ColorToken(Color(0x8C0F0F0F)),
                width = BorderWidthToken(1f),
                style = BorderStyle.SOLID
            )
        }
    
    override val compInputBarBorderTop: BorderToken
        @Composable
        get() {
            return BorderToken(
                color = ColorToken(Color(0x400F0F0F)),
                width = BorderWidthToken(1f),
                style = BorderStyle.SOLID
            )
        }
}
