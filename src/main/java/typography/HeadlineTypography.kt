package typography

import androidx.compose.runtime.Composable
import design.tokens.SemanticHeadingTypography
import tokens.TextStyleToken

/**
 * Heading text styles of the current composition, read as calls: HeadlineTypography.subtitle().
 */
object HeadlineTypography {
    @Composable
    fun subtitle(): TextStyleToken = SemanticHeadingTypography.medium
}
