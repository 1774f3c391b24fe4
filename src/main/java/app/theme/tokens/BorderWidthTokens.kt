/*
 * Lists stroke widths for named components through the design-system width interface. Each is a
 * composable getter that creates a new BorderWidthToken on every read.
 */
package app.theme.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderWidthToken

/**
 * Border width tokens of the design system.
 */
object BorderWidthTokens : design.tokens.BorderWidthTokens {
    override val compBadgeNotificationSmallBorderWidth: BorderWidthToken @Composable get() = BorderWidthToken(1.0f)
    override val compBadgeNotificationLargeBorderWidth: BorderWidthToken @Composable get() = BorderWidthToken(1.0f)
    override val compAvatarProfileBorderWidth: BorderWidthToken @Composable get() = BorderWidthToken(1.0f)
    override val compCardProfileFillSmallBorderWidth: BorderWidthToken @Composable get() = BorderWidthToken(1.0f)
    override val compTileFillMediumBorderWidth: BorderWidthToken @Composable get() = BorderWidthToken(1.0f)
    /**
     * The checkbox is the only entry that is not 1.0, at 1.5.
     */
    override val compControlCheckboxBorderWidth: BorderWidthToken @Composable get() = BorderWidthToken(1.5f)
    override val compBadgeActivityBorderWidth: BorderWidthToken @Composable get() = BorderWidthToken(1.0f)
}
