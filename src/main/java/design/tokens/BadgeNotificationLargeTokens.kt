package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderWidthToken
import app.tokens.ColorToken
import app.tokens.SpacingToken
import app.tokens.TypographyToken

object BadgeNotificationLargeTokens {
    object BadgeNotificationLargeColorTokens {
        val foreground: ColorToken @Composable get() = TokenAccessors.colorOf(TokenAccessors.instance).badgeNotificationLargeForeground
        val border: ColorToken @Composable get() = TokenAccessors.colorOf(TokenAccessors.instance).badgeNotificationLargeBorder
    }
    object BadgeNotificationLargeSpacingTokens {
        val padding: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors.instance).badgeNotificationLargePadding
    }
    val borderWidth: BorderWidthToken @Composable get() = TokenAccessors.borderWidthOf(TokenAccessors.instance).badgeNotificationLargeBorderWidth
    val typography: TypographyToken @Composable get() = TokenAccessors.typographyOf(TokenAccessors.instance).badgeNotificationLargeTypography
}
