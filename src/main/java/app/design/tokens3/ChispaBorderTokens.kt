/*
 * Supplies Chispa border tokens, each a color, a width and a solid style per component. Every
 * getter is Composable and builds a new token when read.
 */
package app.design.tokens3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.tokens.BorderStyle
import app.tokens.BorderToken
import app.tokens.BorderWidthToken
import app.tokens.ColorToken
import design.tokens.BorderTokens

object ChispaBorderTokens : BorderTokens {
    override val compTileNewBorder: BorderToken
        /**
         * The only fully opaque border here, and the only one at width 2.
         */
        @Composable
        get() = BorderToken(ColorToken(Color(0xFFD72334)), BorderWidthToken(2.0f), BorderStyle.SOLID)

    override val compContentImageBorderMedia: BorderToken
        /**
         * Same base color as the post and input-bar borders, but alpha 0x8C (about 55%) instead of
         * 0x40 (about 25%).
         */
        @Composable
        get() = BorderToken(ColorToken(Color(0x8C0F0F0F)), BorderWidthToken(1.0f), BorderStyle.SOLID)

    override val compBlockPostBorder: BorderToken
        @Composable
        get() = BorderToken(ColorToken(Color(0x400F0F0F)), BorderWidthToken(1.0f), BorderStyle.SOLID)

    override val compContentTextOnlyBorder: BorderToken
        @Composable
        get() = BorderToken(ColorToken(Color(0x8C0F0F0F)), BorderWidthToken(1.0f), BorderStyle.SOLID)

    override val compInputBarBorderTop: BorderToken
        @Composable
        get() = BorderToken(ColorToken(Color(0x400F0F0F)), BorderWidthToken(1.0f), BorderStyle.SOLID)
}
