/*
 * Supplies border widths for named components as Composable getters that build a new
 * BorderWidthToken on each read. Every width here is 1 except the checkbox width of 1.5.
 */
package design.colors

import androidx.compose.runtime.Composable
import app.tokens.BorderWidthToken
import design.tokens.BorderWidthTokens

object MatchBorderWidthTokens : BorderWidthTokens {

    override val compAvatarProfileBorderWidth: BorderWidthToken
        @Composable
        get() {
            // The width is a bare Float, and any unit it carries is set by BorderWidthToken.
            return app.tokens.BorderWidthToken(1f)
        }

    override val compBadgeActivityBorderWidth: BorderWidthToken
        @Composable
        get() {
            return app.tokens.BorderWidthToken(1f)
        }

    override val compBadgeNotificationLargeBorderWidth: BorderWidthToken
        @Composable
        get() {
            return app.tokens.BorderWidthToken(1f)
        }

    override val compBadgeNotificationSmallBorderWidth: BorderWidthToken
        @Composable
        get() {
            return app.tokens.BorderWidthToken(1f)
        }

    override val compCardProfileFillSmallBorderWidth: BorderWidthToken
        @Composable
        get() {
            return app.tokens.BorderWidthToken(1f)
        }

    override val compControlCheckboxBorderWidth: BorderWidthToken
        @Composable
        get() {
            // This is the only non-integer width among these tokens.
            return app.tokens.BorderWidthToken(1.5f)
        }

    override val compTileFillMediumBorderWidth: BorderWidthToken
        @Composable
        get() {
            return app.tokens.BorderWidthToken(1f)
        }
}
