/*
 * Supplies solid border tokens for named components, each pairing a color with a width and rebuilt
 * on every Composable read. Three tokens carry identical values, the input bar top uses the same
 * RGB at a lower alpha, and the new-tile border alone differs in both color and width.
 */
package design.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.tokens.BorderToken
import design.tokens.BorderTokens

object MatchBorderTokens : BorderTokens {

    override val compBlockPostBorder: BorderToken
        @Composable
        get() {
            // Color(Long) reads the literal as ARGB, so the leading 0x8C byte is the alpha and the
            // remaining six digits are the RGB.
            return app.tokens.BorderToken(
                color = app.tokens.ColorToken(Color(0x8C0F0F0F)),
                width = app.tokens.BorderWidthToken(1f),
                style = app.tokens.BorderStyle.SOLID,
            )
        }

    override val compContentTextOnlyBorder: BorderToken
        @Composable
        get() {
            return app.tokens.BorderToken(
                color = app.tokens.ColorToken(Color(0x8C0F0F0F)),
                width = app.tokens.BorderWidthToken(1f),
                style = app.tokens.BorderStyle.SOLID,
            )
        }

    override val compContentImageBorderMedia: BorderToken
        @Composable
        get() {
            return app.tokens.BorderToken(
                color = app.tokens.ColorToken(Color(0x8C0F0F0F)),
                width = app.tokens.BorderWidthToken(1f),
                style = app.tokens.BorderStyle.SOLID,
            )
        }

    override val compInputBarBorderTop: BorderToken
        @Composable
        get() {
            // This has the same RGB as the three tokens above, but its alpha is 0x40 instead of
            // 0x8C, so it draws fainter.
            return app.tokens.BorderToken(
                color = app.tokens.ColorToken(Color(0x400F0F0F)),
                width = app.tokens.BorderWidthToken(1f),
                style = app.tokens.BorderStyle.SOLID,
            )
        }

    override val compTileNewBorder: BorderToken
        @Composable
        get() {
            // Each token writes its own literals, so editing this fully opaque, width-2 border
            // leaves the others unchanged.
            return app.tokens.BorderToken(
                color = app.tokens.ColorToken(Color(0xFFD83B57)),
                width = app.tokens.BorderWidthToken(2f),
                style = app.tokens.BorderStyle.SOLID,
            )
        }
}
