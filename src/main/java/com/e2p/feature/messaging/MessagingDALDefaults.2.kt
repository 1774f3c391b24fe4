package com.e2p.feature.messaging

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.e2p.dal.ColorRoles
import com.e2p.dal.CornerRadiusRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles
import design.DesignTokens

// Messaging design defaults: composable lookups that resolve shapes,
// text styles, colours and sizes from the design tokens.
internal object MessagingDALDefaults {
    @Composable fun adSlotTextColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)
    @Composable fun adSlotShape(): RoundedCornerShape = DesignTokens.shapes.resolve(CornerRadiusRoles.md)
    @Composable fun adSlotPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)
    @Composable fun adSlotOuterPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)
    @Composable fun adSlotContentSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)
    @Composable fun adSlotSmallSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)
    @Composable fun adSlotItemSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)
    @Composable fun adSlotLargeSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xl)
    /**
     * Icon and badge sizes are literal dp, unaffected by spacing tokens.
     */
    @Composable fun adSlotIconSize(): Dp = Dp(24f)
    @Composable fun adSlotBadgeSize(): Dp = Dp(12f)

    @Composable fun headerSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)
    /**
     * Header on-surface and header text colour both resolve onSurface.default, as do the ad-slot,
     * empty-state and bubble text colours, so changing that role changes them all.
     */
    @Composable fun headerOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)
    @Composable fun headerTextColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)
    @Composable fun headerOutlineColor(): Brush = DesignTokens.colors.resolve(ColorRoles.outline.default)
    @Composable fun headerBodyStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.medium)
    @Composable fun emptyStateHeadingStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.heading.medium)
    @Composable fun emptyStateOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)
    @Composable fun emptyStateOnSurfaceVariantColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.variant)
    @Composable fun emptyStateBodyStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.large)
    @Composable fun contextualBubbleShape(): RoundedCornerShape = DesignTokens.shapes.resolve(CornerRadiusRoles.md)
    /**
     * A literal 264 dp, not a token value.
     */
    @Composable fun contextualBubbleMaxWidth(): Dp = Dp(264f)
    /**
     * Primary and accent bubble colours both resolve primary.container; they differ only by name.
     */
    @Composable fun contextualBubblePrimaryColor(): Brush = DesignTokens.colors.resolve(ColorRoles.primary.container)
    @Composable fun contextualBubbleBorderWidth(): Dp = Dp(1f)
    @Composable fun contextualBubbleTextColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)
    @Composable fun contextualBubbleHeadingStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.heading.small)
    @Composable fun contextualBubbleBodyStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.medium)
    @Composable fun contextualBubbleAccentColor(): Brush = DesignTokens.colors.resolve(ColorRoles.primary.container)
    @Composable fun contextualBubbleIconSize(): Dp = Dp(24f)
    @Composable fun contextualBubbleSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /**
     * Built directly with a 16 dp radius instead of through DesignTokens.shapes, so changes to
     * CornerRadiusRoles never reach the input shape.
     */
    @Composable fun inputShape(): RoundedCornerShape = RoundedCornerShape(Dp(16f))

    /**
     * Only listSpacing comes from the tokens; every other list size here is a literal dp value
     * that stays put when spacing roles change.
     */
    @Composable fun listHeight(): Dp = Dp(60f)
    @Composable fun listDividerHeight(): Dp = Dp(2f)
    @Composable fun listSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)
    @Composable fun listPaddingLarge(): Dp = Dp(20f)
    @Composable fun listIconSize(): Dp = Dp(24f)
    @Composable fun listItemDividerHeight(): Dp = Dp(2f)
    @Composable fun listItemSpacing(): Dp = Dp(10f)
    @Composable fun listMaxWidth(): Dp = Dp(400f)

}
