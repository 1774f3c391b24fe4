/*
 * Supplies the Chispa theme's fixed corner radii, per component, for the BorderRadiusTokens
 * contract. Each getter is Composable and builds a new token on every read. Single-argument tokens
 * give one radius, and the sheet passes four values.
 */
package app.design.tokens3

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import design.tokens.BorderRadiusTokens

/**
 * Radii fall into three sizes: 8 for small tiles, selects, avatars and toasts; 16 for popups,
 * text-only content and square media; 24 for posts and the sheet.
 */
object ChispaBorderRadiusTokens : BorderRadiusTokens {
    override val compPopupBorderRadius: BorderRadiusToken
        @Composable
        get() = BorderRadiusToken(16)

    override val compContentTextOnlyBorderRadius: BorderRadiusToken
        @Composable
        get() = BorderRadiusToken(16)

    override val compTileFillMediumBorderRadius: BorderRadiusToken
        @Composable
        get() = BorderRadiusToken(8)

    override val compBlockPostBorderRadius: BorderRadiusToken
        @Composable
        get() = BorderRadiusToken(24)

    override val compCardProfileFillSmallBorderRadius: BorderRadiusToken
        @Composable
        get() = BorderRadiusToken(8)

    override val compButtonBorderRadius: BorderRadiusToken
        /**
         * At 999, the button radius is far above the 8 to 24 used by every other component here.
         */
        @Composable
        get() = BorderRadiusToken(999)

    override val compMediaFillSquareBorderRadius: BorderRadiusToken
        @Composable
        get() = BorderRadiusToken(16)

    override val compTileFixedSmallBorderRadius: BorderRadiusToken
        @Composable
        get() = BorderRadiusToken(8)

    override val compSelectBorderRadius: BorderRadiusToken
        @Composable
        get() = BorderRadiusToken(8)

    // Rounded top corners only
    override val compSheetBorderRadius: BorderRadiusToken
        @Composable
        get() = BorderRadiusToken(24, 24, 0, 0)

    override val compAvatarThumbnailBorderRadius: BorderRadiusToken
        @Composable
        get() = BorderRadiusToken(8)

    override val compToastBorderRadius: BorderRadiusToken
        @Composable
        get() = BorderRadiusToken(8)
}
