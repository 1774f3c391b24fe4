/*
 * Groups the large notification badge's color, spacing, border width and typography tokens as
 * composable properties that forward to TokenAccessors.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.BorderWidthToken
import app.tokens.ColorToken
import app.tokens.SpacingToken

/**
 * Getters have no backing field, so each read looks the value up in TokenAccessors again and can
 * only happen inside a composable.
 */
object BadgeNotificationLargeTokens {
    object BadgeNotificationLargeColorTokens {
        val foreground: ColorToken @Composable get() = TokenAccessors.colorTokens.badgeNotificationLargeForeground
        val border: ColorToken @Composable get() = TokenAccessors.colorTokens.badgeNotificationLargeBorder
    }
    object BadgeNotificationLargeSpacingTokens {
        val padding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.badgeNotificationLargePadding
    }
    val borderWidth: BorderWidthToken @Composable get() = TokenAccessors.borderWidthTokens.badgeNotificationLargeBorderWidth
    val typography: TextStyleToken @Composable get() = TokenAccessors.typographyTokens.badgeNotificationLargeTypography
}
