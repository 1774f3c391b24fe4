package app.messaging

import S.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.design.AppTheme
import com.e2p.dal.ColorRoles
import com.e2p.dal.CornerRadiusRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles

/**
 * DAL-bound defaults for Messaging.
 */
object MessagingDALDefaults {

    /**
     * A plain var rather than Compose state, so changing it doesn't trigger recomposition;
     * composables see the new value only when they next recompose.
     */
    internal var DefaultMessagingAdSlotEnabled: Boolean = false

    /**
     * Theme-backed defaults read AppTheme at call time, so each resolves against the theme in
     * effect where it is composed and can only be called from a composable.
     */
    @Composable
    internal fun defaultMessagingAdSlotSpacing() = AppTheme.spacing.get(SpacingRoles.md)

    @Composable
    internal fun defaultMessagingAdSlotPadding() = AppTheme.spacing.get(SpacingRoles.lg)

    @Composable
    internal fun defaultMessagingBubbleErrorColor() = AppTheme.colors.get(ColorRoles.error.default)

    /**
     * Uses the same role as the error color, so the border and the error color always match unless
     * one role here is changed.
     */
    @Composable
    internal fun defaultMessagingBubbleErrorBorderColor() = AppTheme.colors.get(ColorRoles.error.default)

    @Composable
    internal fun defaultMessagingBubbleOnPrimaryColor() = AppTheme.colors.get(ColorRoles.onPrimary.default)

    // Fixed 16dp corner shape
    @Composable
    internal fun defaultMessagingBubbleShape() = c_2.c(16.dp)

    /**
     * Fixed dp, not taken from AppTheme.spacing, so theme spacing changes don't affect this value
     * or the bubble padding below.
     */
    @Composable
    internal fun defaultMessagingBubbleSpacing() = 8.dp

    @Composable
    internal fun defaultMessagingBubblePadding() = 16.dp

    @Composable
    internal fun defaultMessagingBubbleContentPadding() = AppTheme.spacing.get(SpacingRoles.sm)

    @Composable
    internal fun defaultContextualBubbleSpacing() = AppTheme.spacing.get(SpacingRoles.md)

    @Composable
    internal fun defaultContextualBubbleBorderColor() = AppTheme.colors.get(ColorRoles.outline.default)

    @Composable
    internal fun defaultContextualBubbleBorderWidth() = 0.dp

    @Composable
    internal fun defaultContextualBubbleAccentColor() = AppTheme.colors.get(ColorRoles.primary.container)

    @Composable
    internal fun defaultContextualBubbleDividerColor() = AppTheme.colors.get(ColorRoles.outline.default)

    @Composable
    internal fun defaultContextualBubbleElevation() = 0.dp

    @Composable
    internal fun defaultContextualBubbleContentColor() = AppTheme.colors.get(ColorRoles.onSurface.default)

    @Composable
    internal fun defaultContextualBubbleTextStyle() = AppTheme.typography.get(TypographyRoles.body.medium)

    @Composable
    internal fun defaultContextualBubbleShape() = AppTheme.cornerRadii.get(CornerRadiusRoles.medium)

    @Composable
    internal fun defaultContextualBubblePadding() = AppTheme.spacing.get(SpacingRoles.md)

    @Composable
    internal fun defaultMessagingHeaderSpacing() = AppTheme.spacing.get(SpacingRoles.sm)

    @Composable
    internal fun defaultMessagingHeaderPadding() = AppTheme.spacing.get(SpacingRoles.xs)

    /**
     * Fixed 2dp that doesn't follow the theme, unlike the contextual bubble's 0dp.
     */
    @Composable
    internal fun defaultMessagingHeaderElevation() = 2.dp

    /**
     * Same fixed 40dp as the header button size; edit both to keep them equal.
     */
    @Composable
    internal fun defaultMessagingHeaderAvatarSize() = 40.dp

    @Composable
    internal fun defaultMessagingHeaderButtonSize() = 40.dp

    @Composable
    internal fun defaultMessagingHeaderIconSize() = 20.dp

    @Composable
    internal fun defaultMessagingHeaderBackground() = AppTheme.colors.get(ColorRoles.surface.default)

    // Fixed 16dp corner shape
    @Composable
    internal fun defaultMessagingHeaderShape() = c_2.c(16.dp)

    @Composable
    internal fun defaultMessagingHeaderContainerColor() = AppTheme.colors.get(ColorRoles.surface.default)

    @Composable
    internal fun defaultMessagingHeaderHorizontalPadding() = 16.dp

    @Composable
    internal fun defaultMessagingListItemColor() = AppTheme.colors.get(ColorRoles.onSurface.variant)

    @Composable
    internal fun defaultMessagingListItemTextStyle() = AppTheme.typography.get(TypographyRoles.caption.default)

    /**
     * Shares the caption style with the list item text, so both look the same unless one role here
     * is changed.
     */
    @Composable
    internal fun defaultMessagingListItemTimestampStyle() = AppTheme.typography.get(TypographyRoles.caption.default)

    @Composable
    internal fun defaultRealTimeNotificationAccentColor() = AppTheme.colors.get(ColorRoles.primary.container)

    @Composable
    internal fun defaultRealTimeNotificationColor() = AppTheme.colors.get(ColorRoles.onSurface.default)

    @Composable
    internal fun defaultRealTimeNotificationTitleColor() = AppTheme.colors.get(ColorRoles.onSurface.default)

    @Composable
    internal fun defaultRealTimeNotificationBodyColor() = AppTheme.colors.get(ColorRoles.onSurface.default)

    @Composable
    internal fun defaultRealTimeNotificationBackground() = AppTheme.colors.get(ColorRoles.surface.container)
}
