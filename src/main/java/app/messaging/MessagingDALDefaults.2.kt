package app.messaging

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.DesignTokens
import com.e2p.dal.ColorRoles
import com.e2p.dal.CornerRadiusRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles
import styling.Shadow

/**
 * Shared DAL defaults for the messaging feature.
 */
object MessagingDALDefaults {
    @Composable
    fun screenSurfaceColor(): Brush = DesignTokens.colors.role(ColorRoles.surface.default)

    @Composable
    fun bubbleCornerShape(): CornerBasedShape = DesignTokens.cornerRadii.role(
        roleReference = CornerRadiusRoles.lg,
    )

    @Composable
    fun bubbleBackgroundColor(): Brush = DesignTokens.colors.role(ColorRoles.primary.default)

    @Composable
    fun bubbleContentColor(): Brush = DesignTokens.colors.role(ColorRoles.onPrimary.default)

    @Composable
    fun bubbleZeroSpacing(): Dp = 0.dp

    @Composable
    fun bubbleInnerPadding(): Dp = 10.dp

    @Composable
    fun bubbleIconSize(): Dp = 14.dp

    @Composable
    fun bubbleOutlineColor(): Brush = DesignTokens.colors.role(ColorRoles.outline.default)

    @Composable
    fun bubbleSurfaceColor(): Brush = DesignTokens.colors.role(ColorRoles.surface.containerHigh)

    @Composable
    fun bubbleOnSurfaceColor(): Brush = DesignTokens.colors.role(ColorRoles.onSurface.default)

    @Composable
    fun bubbleBodyTextStyle(): TextStyle = DesignTokens.typography.role(TypographyRoles.body.medium)

    @Composable
    fun contextualBubblePadding(): Dp = DesignTokens.spacing.role(SpacingRoles.xs)

    @Composable
    fun contextualBubbleSpacing2(): Dp = DesignTokens.spacing.role(SpacingRoles.sm)

    @Composable
    fun contextualBubbleIconSize(): Dp = 20.dp

    /**
     * Resolves to the same role as screenSurfaceColor, so changing that role moves both.
     */
    @Composable
    fun drawerSurfaceColor(): Brush = DesignTokens.colors.role(ColorRoles.surface.default)

    @Composable
    fun drawerOnSurfaceColor(): Brush = DesignTokens.colors.role(ColorRoles.onSurface.default)

    @Composable
    fun drawerTextColor(): Brush = DesignTokens.colors.role(ColorRoles.onSurface.variant)

    @Composable
    fun drawerHeadingTextStyle(): TextStyle = DesignTokens.typography.role(TypographyRoles.heading.small)

    /**
     * Same typography role as bubbleBodyTextStyle, so drawer and bubble body text stay in step.
     */
    @Composable
    fun drawerBodyTextStyle(): TextStyle = DesignTokens.typography.role(TypographyRoles.body.medium)

    @Composable
    fun drawerStrokeWidth(): Dp = 1.dp

    @Composable
    fun headerPrimaryColor(): Brush = DesignTokens.colors.role(ColorRoles.primary.default)

    /**
     * A fixed ARGB literal instead of a DesignTokens role, so unlike the token-backed brushes in
     * this object it does not follow theme changes.
     */
    @Composable
    fun headerBackgroundColor(): Brush = SolidColor(Color(0xFF831FD1))

    /**
     * Also a fixed literal outside the token set, so a theme switch leaves it unchanged.
     */
    @Composable
    fun headerBackgroundAltColor(): Brush = SolidColor(Color(0xFFFF214A))

    @Composable
    fun headerOnSurfaceColor(): Brush = DesignTokens.colors.role(ColorRoles.onSurface.variant)

    @Composable
    fun headerOnPrimaryColor(): Brush = DesignTokens.colors.role(ColorRoles.onPrimary.default)

    @Composable
    fun headerCaptionTextStyle(): TextStyle = DesignTokens.typography.role(TypographyRoles.caption.default)

    @Composable
    fun headerSpacingFour(): Dp = 4.dp

    @Composable
    fun headerSpacingNine(): Dp = 9.dp

    @Composable
    fun headerDividerWidth(): Dp = 1.dp

    @Composable
    fun realTimeNotificationCornerShape(): CornerBasedShape = DesignTokens.cornerRadii.role(
        roleReference = CornerRadiusRoles.sm,
    )

    @Composable
    fun realTimeNotificationPadding(): Dp = DesignTokens.spacing.role(SpacingRoles.md)

    @Composable
    fun realTimeNotificationSmallSpacing(): Dp = DesignTokens.spacing.role(SpacingRoles.xs)

    @Composable
    fun realTimeNotificationHeadingTextStyle(): TextStyle = DesignTokens.typography.role(TypographyRoles.heading.xxSmall)

    @Composable
    fun realTimeNotificationBodyTextStyle(): TextStyle = DesignTokens.typography.role(TypographyRoles.body.small)

    /**
     * Twice drawerStrokeWidth and not token-backed.
     */
    @Composable
    fun realTimeNotificationStrokeWidth(): Dp = 2.dp

    /**
     * Zero offsets spread the blur evenly on every side. Alpha 0x1F is 31 of 255, so the black is
     * about 12% opaque.
     */
    @Composable
    fun realTimeNotificationShadow(): Shadow = Shadow(
        color = Color(0x1F000000),
        radius = 12f,
        offsetX = 0f,
        offsetY = 0f,
    )

    @Composable
    fun realTimeNotificationGap(): Dp = 12.dp
}
