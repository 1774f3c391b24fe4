package typography

import androidx.compose.runtime.Composable
import design.tokens.SemanticBodyTypographyTokens
import tokens.TextStyleToken

/**
 * Body text styles of the current composition, read as calls: AppTypography.body().
 */
object AppTypography {
    @Composable
    fun body(): TextStyleToken = SemanticBodyTypographyTokens.medium

    /** Labels (bar titles, text buttons) are the prominent body style. */
    @Composable
    fun label(): TextStyleToken = SemanticBodyTypographyTokens.mediumProminent

    @Composable
    fun caption(): TextStyleToken = SemanticBodyTypographyTokens.small
}
