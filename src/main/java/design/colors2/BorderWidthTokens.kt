/*
 * Gives component border widths as BorderWidthToken values, each created anew on every @Composable
 * read and passed by the named width argument.
 */
package design.colors2

import androidx.compose.runtime.Composable
import app.tokens.BorderWidthToken

object BorderWidthTokens : design.tokens.BorderWidthTokens {
    override val compBadgeNotificationSmallBorderWidth: BorderWidthToken
        @Composable get() {
        return BorderWidthToken(
            width = 1f
        )

    }
    override val compCardProfileFillSmallBorderWidth: BorderWidthToken
        @Composable get() {
        return BorderWidthToken(
            width = 1f
        )

    }
    override val compBadgeActivityBorderWidth: BorderWidthToken
        @Composable get() {
        return BorderWidthToken(
            width = 1f
        )

    }
    override val compTileFillMediumBorderWidth: BorderWidthToken
        @Composable get() {
        return BorderWidthToken(
            width = 1f
        )

    }
    /**
     * At 1.5f this is the one width here that differs from the 1f used by all the other tokens,
     * and it is also below the 2f of compTileNewBorder in BorderTokens.
     */
    override val compControlCheckboxBorderWidth: BorderWidthToken
        @Composable get() {
        return BorderWidthToken(
            width = 1.5f
        )

    }
    override val compAvatarProfileBorderWidth: BorderWidthToken
        @Composable get() {
        return BorderWidthToken(
            width = 1f
        )

    }
    override val compBadgeNotificationLargeBorderWidth: BorderWidthToken
        @Composable get() {
        return BorderWidthToken(
            width = 1f
        )

    }
}
