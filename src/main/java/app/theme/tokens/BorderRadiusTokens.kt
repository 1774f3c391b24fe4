/*
 * Supplies fixed corner radii for named components by implementing the design-system radius
 * interface. Each property is a composable getter that builds a new BorderRadiusToken on every
 * read, so values are read only inside composition and are never cached here.
 */
package app.theme.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken

/**
 * Border radius tokens of the design system.
 */
object BorderRadiusTokens : design.tokens.BorderRadiusTokens {
    /**
     * Uses 999, far above the 8 to 24 used by every other token in this object.
     */
    override val compButtonBorderRadius: BorderRadiusToken @Composable get() = BorderRadiusToken(999)
    override val compPopupBorderRadius: BorderRadiusToken @Composable get() = BorderRadiusToken(16)
    override val compContentTextOnlyBorderRadius: BorderRadiusToken @Composable get() = BorderRadiusToken(16)
    override val compToastBorderRadius: BorderRadiusToken @Composable get() = BorderRadiusToken(8)
    override val compBlockPostBorderRadius: BorderRadiusToken @Composable get() = BorderRadiusToken(24)
    override val compAvatarThumbnailBorderRadius: BorderRadiusToken @Composable get() = BorderRadiusToken(8)
    override val compCardProfileFillSmallBorderRadius: BorderRadiusToken @Composable get() = BorderRadiusToken(8)
    override val compTileFillMediumBorderRadius: BorderRadiusToken @Composable get() = BorderRadiusToken(8)
    override val compTileFixedSmallBorderRadius: BorderRadiusToken @Composable get() = BorderRadiusToken(8)
    override val compMediaFillSquareBorderRadius: BorderRadiusToken @Composable get() = BorderRadiusToken(16)
    override val compSelectBorderRadius: BorderRadiusToken @Composable get() = BorderRadiusToken(8)
    /**
     * The only token built with four values instead of one: the first two are 24 and the last two
     * are 0.
     */
    override val compSheetBorderRadius: BorderRadiusToken @Composable get() = BorderRadiusToken(24, 24, 0, 0)
}
