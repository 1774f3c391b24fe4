/*
 * Supplies fixed corner-radius values for named components as a singleton that overrides the
 * properties of design.tokens.BorderRadiusTokens. Each getter is marked @Composable, so these
 * values can be read only from composable code, and every read builds a new BorderRadiusToken
 * instead of returning a stored one. Most components share a radius of 8 or 16, while the sheet
 * sets its four corners one by one.
 */
package design.tokens2

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken

object BorderRadiusTokens : design.tokens.BorderRadiusTokens {
    override val compPopupBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return BorderRadiusToken(16)
        }
    
    override val compContentTextOnlyBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return BorderRadiusToken(16)
        }
    
    override val compTileFillMediumBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return BorderRadiusToken(8)
        }
    
    override val compBlockPostBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return BorderRadiusToken(24)
        }
    
    override val compCardProfileFillSmallBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return BorderRadiusToken(8)
        }
    
    override val compButtonBorderRadius: BorderRadiusToken
        @Composable
        get() {
            // At 999, the button radius is far larger than any other value in this object, and
            // changing it changes every button that reads this token.
            return BorderRadiusToken(999)
        }
    
    override val compMediaFillSquareBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return BorderRadiusToken(16)
        }
    
    override val compTileFixedSmallBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return BorderRadiusToken(8)
        }
    
    override val compSelectBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return BorderRadiusToken(8)
        }
    
    override val compSheetBorderRadius: BorderRadiusToken
        @Composable
        get() {
            // Only the two top corners get 24, and the bottom corners are set to 0, so the sheet's
            // lower corners stay square.
            return BorderRadiusToken(
                topStart = 24,
                topEnd = 24,
                bottomStart = 0,
                bottomEnd = 0
            )
        }
    
    override val compAvatarThumbnailBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return BorderRadiusToken(8)
        }
    
    override val compToastBorderRadius: BorderRadiusToken
        @Composable
        get() {
            return BorderRadiusToken(8)
        }
}
