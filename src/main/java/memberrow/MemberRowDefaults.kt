/*
 * Each value is a @Composable getter that reads CardProfileFillSmallTokens again on every access.
 * It can therefore be read only during composition, which is where MemberRow reads it through its
 * config.
 */
package memberrow

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.BorderWidthToken
import app.tokens.ColorToken
import app.tokens.SizingToken
import app.tokens.SpacingToken
import design.tokens.CardProfileFillSmallTokens
import tokens.TextStyleToken

/**
 * The look of a member card: the small fill profile card tokens (photo filling the card, name and
 * kicker over an overlay at its bottom).
 */
object MemberRowDefaults {
    /**
     * Only the card's height is a token; its width comes from each MemberRowData.
     */
    val height: SizingToken @Composable get() = CardProfileFillSmallTokens.CardProfileFillSmallSize.height
    val borderRadius: BorderRadiusToken @Composable get() = CardProfileFillSmallTokens.borderRadius
    val borderWidth: BorderWidthToken @Composable get() = CardProfileFillSmallTokens.borderWidth
    val borderColor: ColorToken @Composable get() = CardProfileFillSmallTokens.CardProfileFillSmallColor.border
    /**
     * Shared by the kicker text and the name text.
     */
    val foreground: ColorToken @Composable get() = CardProfileFillSmallTokens.CardProfileFillSmallColor.foreground
    val imageOverlay: ColorToken @Composable get() = CardProfileFillSmallTokens.CardProfileFillSmallColor.imgOverlay
    val nameStyle: TextStyleToken @Composable get() = CardProfileFillSmallTokens.CardProfileFillSmallTypography.name
    val kickerStyle: TextStyleToken @Composable get() = CardProfileFillSmallTokens.CardProfileFillSmallTypography.kicker
    /**
     * The gap between kicker and name; it has no effect when there is no kicker.
     */
    val itemGap: SpacingToken @Composable get() = CardProfileFillSmallTokens.CardProfileFillSmallSpacing.itemGap
    /**
     * The inset of the text inside the overlay.
     */
    val overlayPadding: SpacingToken @Composable get() = CardProfileFillSmallTokens.CardProfileFillSmallSpacing.imgOverlayPadding
}
