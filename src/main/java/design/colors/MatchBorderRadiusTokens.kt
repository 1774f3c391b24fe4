/*
 * Supplies corner-radius tokens for named components through Composable getters, each building a
 * new BorderRadiusToken on every read instead of holding one instance. Most tokens pass a single
 * value of 8, 16 or 24, the button passes 999, and only the sheet passes four values.
 */
package design.colors

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import design.tokens.BorderRadiusTokens

object MatchBorderRadiusTokens : BorderRadiusTokens {

    override val compAvatarThumbnailBorderRadius: BorderRadiusToken
        /**
         * Because the getter is Composable, this token can only be read from inside a composition,
         * and the same holds for every token in this object.
         */
        @Composable
        get() {
            return app.tokens.BorderRadiusToken(8)
        }

    override val compBlockPostBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return app.tokens.BorderRadiusToken(24)
        }

    override val compButtonBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return app.tokens.BorderRadiusToken(999)
        }

    override val compCardProfileFillSmallBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return app.tokens.BorderRadiusToken(8)
        }

    override val compContentTextOnlyBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return app.tokens.BorderRadiusToken(16)
        }

    override val compMediaFillSquareBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return app.tokens.BorderRadiusToken(16)
        }

    override val compPopupBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return app.tokens.BorderRadiusToken(16)
        }

    override val compSelectBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return app.tokens.BorderRadiusToken(8)
        }

    override val compSheetBorderRadius: BorderRadiusToken
        @Composable
        get() {
            // This is the only token that uses the four-argument form: two corners get 24 and two
            // get 0. Which corners they are depends on the parameter order of BorderRadiusToken.
            return app.tokens.BorderRadiusToken(24, 24, 0, 0)
        }

    override val compTileFillMediumBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return app.tokens.BorderRadiusToken(8)
        }

    override val compTileFixedSmallBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return app.tokens.BorderRadiusToken(8)
        }

    override val compToastBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return app.tokens.BorderRadiusToken(8)
        }
}
