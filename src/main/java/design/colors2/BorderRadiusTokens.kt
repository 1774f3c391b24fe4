/*
 * Supplies a fixed corner radius for each component token that design.tokens.BorderRadiusTokens
 * requires. Every getter is @Composable, so it can only be read during composition, and it builds
 * a new BorderRadiusToken on each read instead of caching one. The values come in four sizes: 8,
 * 16, 24 and 999.
 */
package design.colors2

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken

object BorderRadiusTokens : design.tokens.BorderRadiusTokens {
    override val compPopupBorderRadius: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(16)

    }
    override val compContentTextOnlyBorderRadius: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(16)

    }
    override val compTileFillMediumBorderRadius: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(8)

    }
    override val compBlockPostBorderRadius: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(24)

    }
    override val compCardProfileFillSmallBorderRadius: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(8)

    }
    override val compButtonBorderRadius: BorderRadiusToken
        @Composable get() {
        // At 999 this is more than forty times the next largest radius here, which is 24.
        return BorderRadiusToken(999)

    }
    override val compMediaFillSquareBorderRadius: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(16)

    }
    override val compTileFixedSmallBorderRadius: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(8)

    }
    override val compSelectBorderRadius: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(8)

    }
    override val compSheetBorderRadius: BorderRadiusToken
        /**
         * This is the only token here that passes four values; every other getter uses the
         * single-argument constructor.
         */
        @Composable get() {
        // Top corners rounded, bottom corners square
        return BorderRadiusToken(24, 24, 0, 0)

    }
    override val compAvatarThumbnailBorderRadius: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(8)

    }
    override val compToastBorderRadius: BorderRadiusToken
        @Composable get() {
        return BorderRadiusToken(8)

    }
}
