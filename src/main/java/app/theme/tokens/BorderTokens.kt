/*
 * Defines solid borders for named components by implementing the design-system border interface,
 * each pairing a colour, a width and a style. Every getter is composable and builds a new
 * BorderToken on each read.
 */
package app.theme.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.tokens.BorderStyle
import app.tokens.BorderToken
import app.tokens.BorderWidthToken
import app.tokens.ColorToken

/**
 * Border tokens of the design system.
 */
object BorderTokens : design.tokens.BorderTokens {
        /**
         * Compose reads this Long as ARGB: alpha 0x8C is 140 of 255, about 55 percent, over the
         * dark grey 0x0F0F0F. The content image border uses the same colour and width.
         */
        override val compContentTextOnlyBorder: BorderToken
            @Composable
            get() = BorderToken(
                color = ColorToken(Color(0x8C0F0F0F)),
                width = BorderWidthToken(1.0f),
                style = BorderStyle.SOLID,
            )

        /**
         * Alpha 0x40 is 64 of 255, about 25 percent, so this border is fainter than the 0x8C ones.
         * The input bar top border repeats this colour and width.
         */
        override val compBlockPostBorder: BorderToken
            @Composable
            get() = BorderToken(
                color = ColorToken(Color(0x400F0F0F)),
                width = BorderWidthToken(1.0f),
                style = BorderStyle.SOLID,
            )

        /**
         * The only opaque colour (alpha 0xFF) and the only 2.0 width in this object.
         */
        override val compTileNewBorder: BorderToken
            @Composable
            get() = BorderToken(
                color = ColorToken(Color(0xFFFF6187)),
                width = BorderWidthToken(2.0f),
                style = BorderStyle.SOLID,
            )

        override val compContentImageBorderMedia: BorderToken
            @Composable
            get() = BorderToken(
                color = ColorToken(Color(0x8C0F0F0F)),
                width = BorderWidthToken(1.0f),
                style = BorderStyle.SOLID,
            )

        override val compInputBarBorderTop: BorderToken
            @Composable
            get() = BorderToken(
                color = ColorToken(Color(0x400F0F0F)),
                width = BorderWidthToken(1.0f),
                style = BorderStyle.SOLID,
            )
}
