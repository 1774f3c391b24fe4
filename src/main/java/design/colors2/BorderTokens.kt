/*
 * Defines component borders. Each one pairs a ColorToken, a BorderWidthToken and
 * BorderStyle.SOLID, and is built anew on every composable read. Only the new-tile border is 2
 * wide and fully opaque; the others are 1 wide in 0x0F0F0F at partial alpha.
 */
package design.colors2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.tokens.BorderStyle
import app.tokens.BorderToken
import app.tokens.BorderWidthToken

object BorderTokens: design.tokens.BorderTokens {
    override val compTileNewBorder: BorderToken
        @Composable get() {
        // This literal also appears as modeColorAlert and compBadgeNotificationColorBackground in
        // UpwardColorTokens but is not linked to them, so a change must be made in each place.
        return BorderToken(
            app.tokens.ColorToken(Color(0xFFFF776E)), BorderWidthToken(
                2f
            ), BorderStyle.SOLID
        )

    }
    override val compContentImageBorderMedia: BorderToken
        @Composable get() {
        return BorderToken(
            app.tokens.ColorToken(Color(0x8C0F0F0F)), BorderWidthToken(1f),
            BorderStyle.SOLID
        )

    }
    override val compBlockPostBorder: BorderToken
        @Composable get() {
        return BorderToken(
            app.tokens.ColorToken(Color(0x400F0F0F)), BorderWidthToken(1f),
            BorderStyle.SOLID
        )

    }
    override val compContentTextOnlyBorder: BorderToken
        @Composable get() {
        return BorderToken(
            app.tokens.ColorToken(Color(0x8C0F0F0F)), BorderWidthToken(1f),
            BorderStyle.SOLID
        )

    }
    override val compInputBarBorderTop: BorderToken
        @Composable get() {
        return BorderToken(
            app.tokens.ColorToken(Color(0x400F0F0F)), BorderWidthToken(1f),
            BorderStyle.SOLID
        )

    }
}
