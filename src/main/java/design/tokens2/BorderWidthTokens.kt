/*
 * Provides stroke widths for badges, cards, tiles, the checkbox and the avatar as a singleton
 * implementing design.tokens.BorderWidthTokens. Every getter is @Composable and returns a new
 * BorderWidthToken each time it is read.
 */
package design.tokens2

import androidx.compose.runtime.Composable
import app.tokens.BorderWidthToken

object BorderWidthTokens : design.tokens.BorderWidthTokens {
    override val compBadgeNotificationSmallBorderWidth: BorderWidthToken
        @Composable
        get() {
            return BorderWidthToken(1f)
        }
    
    override val compCardProfileFillSmallBorderWidth: BorderWidthToken
        @Composable
        get() {
            return BorderWidthToken(1f)
        }
    
    override val compBadgeActivityBorderWidth: BorderWidthToken
        @Composable
        get() {
            return BorderWidthToken(1f)
        }
    
    override val compTileFillMediumBorderWidth: BorderWidthToken
        @Composable
        get() {
            return BorderWidthToken(1f)
        }
    
    override val compControlCheckboxBorderWidth: BorderWidthToken
        @Composable
        get() {
            // The checkbox is the only width here other than 1, at 1.5.
            return BorderWidthToken(1.5f)
        }
    
    override val compAvatarProfileBorderWidth: BorderWidthToken
        @Composable
        get() {
            return BorderWidthToken(1f)
        }
    
    override val compBadgeNotificationLargeBorderWidth: BorderWidthToken
        @Composable
        get() {
            return BorderWidthToken(1f)
        }
}
