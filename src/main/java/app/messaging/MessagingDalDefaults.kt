/*
 * Supplies the sizes, colors, shapes and text styles that the messaging composables use. Each
 * accessor is @Composable, so it can only be called from composition, and it returns either a
 * value resolved from a theme role at call time or a fixed literal that ignores the theme. The
 * internal defaults resolve through AppTheme2, while the public accessors and nested objects
 * resolve through DesignTokens, so one role name can be read from two token sources. The only
 * stored state is one mutable flag; every other value is recomputed on each call.
 */
package app.messaging

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.AppTheme2
import app.design.DesignTokens
import com.e2p.dal.ColorRoles
import com.e2p.dal.CornerRadiusRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles
import styling.Shadow

/**
 * DAL-bound defaults for Messaging.
 */
object MessagingDALDefaults {

    /**
     * Module-wide switch on the singleton, false unless code elsewhere sets it. It is a plain var,
     * not Compose snapshot state, so writing it does not by itself recompose anything that already
     * read it.
     */
    internal var DefaultMessagingAdSlotEnabled: Boolean = false

    /**
     * Spacing resolves the md role and padding resolves lg, so both follow theme spacing changes.
     */
    @Composable
    internal fun defaultMessagingAdSlotSpacing() = AppTheme2.spacing.resolve(SpacingRoles.md)

    @Composable
    internal fun defaultMessagingAdSlotPadding() = AppTheme2.spacing.resolve(SpacingRoles.lg)

    @Composable
    internal fun defaultMessagingBubbleErrorColor() = AppTheme2.colors.resolve(ColorRoles.error.default)

    /**
     * Resolves the same error role as the fill above, so border and fill match in every theme.
     */
    @Composable
    internal fun defaultMessagingBubbleErrorBorderColor() = AppTheme2.colors.resolve(ColorRoles.error.default)

    @Composable
    internal fun defaultMessagingBubbleOnPrimaryColor() = AppTheme2.colors.resolve(ColorRoles.onPrimary.default)

    // Fixed 16dp corner shape
    @Composable
    internal fun defaultMessagingBubbleShape() = RoundedCornerShape(16.dp)

    /**
     * Fixed dp, not taken from AppTheme2.spacing, so theme spacing changes don't affect this value
     * or the bubble padding below.
     */
    @Composable
    internal fun defaultMessagingBubbleSpacing() = 8.dp

    /**
     * Fixed 16dp, twice the 8dp spacing above; the content padding below comes from theme sm, so
     * only that one tracks theme spacing.
     */
    @Composable
    internal fun defaultMessagingBubblePadding() = 16.dp

    @Composable
    internal fun defaultMessagingBubbleContentPadding() = AppTheme2.spacing.resolve(SpacingRoles.sm)

    @Composable
    internal fun defaultContextualBubbleSpacing() = AppTheme2.spacing.resolve(SpacingRoles.md)

    @Composable
    internal fun defaultContextualBubbleBorderColor() = AppTheme2.colors.resolve(ColorRoles.outline.default)

    /**
     * Fixed zero, like the elevation below; neither is taken from a theme role.
     */
    @Composable
    internal fun defaultContextualBubbleBorderWidth() = 0.dp

    @Composable
    internal fun defaultContextualBubbleAccentColor() = AppTheme2.colors.resolve(ColorRoles.primary.container)

    @Composable
    internal fun defaultContextualBubbleDividerColor() = AppTheme2.colors.resolve(ColorRoles.outline.default)

    @Composable
    internal fun defaultContextualBubbleElevation() = 0.dp

    @Composable
    internal fun defaultContextualBubbleContentColor() = AppTheme2.colors.resolve(ColorRoles.onSurface.default)

    @Composable
    internal fun defaultContextualBubbleTextStyle() = AppTheme2.typography.resolve(TypographyRoles.body.medium)

    /**
     * Shape comes from cornerRadii.get with the medium role, unlike the fixed 16dp
     * RoundedCornerShape of the messaging bubble, so only this shape follows theme corner radii.
     */
    @Composable
    internal fun defaultContextualBubbleShape() = AppTheme2.cornerRadii.get(CornerRadiusRoles.medium)

    @Composable
    internal fun defaultContextualBubblePadding() = AppTheme2.spacing.resolve(SpacingRoles.md)

    @Composable
    internal fun defaultMessagingHeaderSpacing() = AppTheme2.spacing.resolve(SpacingRoles.sm)

    /**
     * Theme xs padding, while the horizontal padding below is a fixed 16dp.
     */
    @Composable
    internal fun defaultMessagingHeaderPadding() = AppTheme2.spacing.resolve(SpacingRoles.xs)

    @Composable
    internal fun defaultMessagingHeaderElevation() = 2.dp

    /**
     * Avatar and button share 40dp; the 20dp icon below is half that, leaving 20dp of the button's
     * width around it.
     */
    @Composable
    internal fun defaultMessagingHeaderAvatarSize() = 40.dp

    @Composable
    internal fun defaultMessagingHeaderButtonSize() = 40.dp

    @Composable
    internal fun defaultMessagingHeaderIconSize() = 20.dp

    /**
     * Background and container color both resolve surface.default, so they stay identical in every
     * theme.
     */
    @Composable
    internal fun defaultMessagingHeaderBackground() = AppTheme2.colors.resolve(ColorRoles.surface.default)

    // Fixed 16dp corner shape
    @Composable
    internal fun defaultMessagingHeaderShape() = RoundedCornerShape(16.dp)

    @Composable
    internal fun defaultMessagingHeaderContainerColor() = AppTheme2.colors.resolve(ColorRoles.surface.default)

    @Composable
    internal fun defaultMessagingHeaderHorizontalPadding() = 16.dp

    @Composable
    internal fun defaultMessagingListItemColor() = AppTheme2.colors.resolve(ColorRoles.onSurface.variant)

    /**
     * Text and timestamp both resolve caption.default, so a theme change to that role restyles
     * both.
     */
    @Composable
    internal fun defaultMessagingListItemTextStyle() = AppTheme2.typography.resolve(TypographyRoles.caption.default)

    @Composable
    internal fun defaultMessagingListItemTimestampStyle() = AppTheme2.typography.resolve(TypographyRoles.caption.default)

    @Composable
    internal fun defaultRealTimeNotificationAccentColor() = AppTheme2.colors.resolve(ColorRoles.primary.container)

    /**
     * Color, title and body all resolve onSurface.default; only accent and background use
     * container roles.
     */
    @Composable
    internal fun defaultRealTimeNotificationColor() = AppTheme2.colors.resolve(ColorRoles.onSurface.default)

    @Composable
    internal fun defaultRealTimeNotificationTitleColor() = AppTheme2.colors.resolve(ColorRoles.onSurface.default)

    @Composable
    internal fun defaultRealTimeNotificationBodyColor() = AppTheme2.colors.resolve(ColorRoles.onSurface.default)

    @Composable
    internal fun defaultRealTimeNotificationBackground() = AppTheme2.colors.resolve(ColorRoles.surface.container)

    /**
     * From here on, accessors are public, resolve through DesignTokens instead of AppTheme2,
     * declare explicit return types and type colors as Brush.
     */
    @Composable
    fun screenSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    /**
     * Shape comes from cornerRadii.role with roleReference lg; the nested bubble object uses
     * cornerRadii.shape with md instead.
     */
    @Composable
    fun bubbleCornerShape(): CornerBasedShape = DesignTokens.cornerRadii.role(
        roleReference = CornerRadiusRoles.lg,
    )

    @Composable
    fun bubbleBackgroundColor(): Brush = DesignTokens.colors.resolve(ColorRoles.primary.default)

    @Composable
    fun bubbleContentColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onPrimary.default)

    /**
     * Always 0.dp, a named zero rather than a theme value.
     */
    @Composable
    fun bubbleZeroSpacing(): Dp = 0.dp

    /**
     * Fixed 10dp padding next to a fixed 14dp icon; neither follows theme spacing.
     */
    @Composable
    fun bubbleInnerPadding(): Dp = 10.dp

    @Composable
    fun bubbleIconSize(): Dp = 14.dp

    @Composable
    fun bubbleOutlineColor(): Brush = DesignTokens.colors.resolve(ColorRoles.outline.default)

    @Composable
    fun bubbleSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.containerHigh)

    @Composable
    fun bubbleOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    @Composable
    fun bubbleBodyTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.medium)

    /**
     * Padding (xs) and spacing (sm) come from the theme, but the icon size below is a fixed 20dp.
     */
    @Composable
    fun contextualBubblePadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    @Composable
    fun contextualBubbleSpacing2(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    @Composable
    fun contextualBubbleIconSize(): Dp = 20.dp

    @Composable
    fun drawerSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    @Composable
    fun drawerOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    @Composable
    fun drawerTextColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.variant)

    @Composable
    fun drawerHeadingTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.heading.small)

    @Composable
    fun drawerBodyTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.medium)

    /**
     * Fixed 1dp, the same value as headerDividerWidth, localTooltip.borderWidth and
     * input.borderWidth; each is a separate literal, so changing one leaves the others.
     */
    @Composable
    fun drawerStrokeWidth(): Dp = 1.dp

    @Composable
    fun headerPrimaryColor(): Brush = DesignTokens.colors.resolve(ColorRoles.primary.default)

    /**
     * Fixed ARGB literal, not a role, so theme switches leave it unchanged;
     * emptyState.bubble.textColor uses the same literal and stays matched only if both are edited.
     */
    @Composable
    fun headerBackgroundColor(): Brush = SolidColor(Color(0xFF831FD1))

    /**
     * Same literal as emptyState.hintColor and emptyState.icon.tint; all three are fixed and
     * ignore the theme.
     */
    @Composable
    fun headerBackgroundAltColor(): Brush = SolidColor(Color(0xFFFF214A))

    @Composable
    fun headerOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.variant)

    @Composable
    fun headerOnPrimaryColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onPrimary.default)

    @Composable
    fun headerCaptionTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.caption.default)

    /**
     * Fixed 4dp and 9dp spacings, not theme roles.
     */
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
    fun realTimeNotificationPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    @Composable
    fun realTimeNotificationSmallSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    @Composable
    fun realTimeNotificationHeadingTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.heading.xxSmall)

    @Composable
    fun realTimeNotificationBodyTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.small)

    /**
     * 2dp stroke, twice the 1dp drawer stroke.
     */
    @Composable
    fun realTimeNotificationStrokeWidth(): Dp = 2.dp

    /**
     * Both offsets are 0f, so the shadow is not shifted; its color and 12f radius are fixed
     * literals independent of the theme.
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

    /**
     * Every tooltip metric is a fixed dp value; none reads the theme.
     */
    object localTooltip {
        @Composable
        fun arrowSize(): Dp = 24.dp

        @Composable
        fun maxWidth(): Dp = 12.dp

        @Composable
        fun borderWidth(): Dp = 1.dp

        @Composable
        fun padding(): Dp = 12.dp

        @Composable
        fun offset(): Dp = 13.dp
    }

    /**
     * Mixes fixed dp (24dp height, 12dp padding) with a theme-driven md margin.
     */
    object adSlot {
        @Composable
        fun height(): Dp = 24.dp

        @Composable
        fun margin(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

        @Composable
        fun padding(): Dp = 12.dp

        @Composable
        fun backgroundColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.container)

        @Composable
        fun borderColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.variant)

        @Composable
        fun contentColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

        @Composable
        fun titleStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.medium)

        @Composable
        fun bodyStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.small)

        /**
         * Resolves surface.container, the same role as backgroundColor, so the placeholder and the
         * filled slot match.
         */
        @Composable
        fun placeholderBackground(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.container)
    }

    /**
     * Several empty-state colors are fixed literals rather than roles, so they ignore theme
     * switches.
     */
    object emptyState {
        object bubble {
            @Composable
            fun maxWidth(): Dp = 22.dp
            @Composable
            fun background(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)
            @Composable
            fun labelColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onPrimary.default)
            @Composable
            fun textColor(): Brush = SolidColor(Color(0xFF831FD1))
        }

        @Composable
        fun hintColor(): Brush = SolidColor(Color(0xFFFF214A))

        object icon {
            @Composable
            fun size(): Dp = 40.dp

            // Fractional dp, 2.5, unlike the whole-number strokes elsewhere.
            @Composable
            fun strokeWidth(): Dp = 2.5.dp

            @Composable
            fun tint(): Brush = SolidColor(Color(0xFFFF214A))
        }

        /**
         * Plain Float 0.2f, not a Dp or Brush.
         */
        @Composable
        fun opacity(): Float = 0.2f
    }

    object bubble {
        /**
         * Shape comes from cornerRadii.shape with the md role, not the lg role used by
         * bubbleCornerShape.
         */
        @Composable
        fun cornerRadius() = DesignTokens.cornerRadii.shape(CornerRadiusRoles.md)

        @Composable
        fun backgroundColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.container)

        @Composable
        fun surfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

        @Composable
        fun borderColor(): Brush = DesignTokens.colors.resolve(ColorRoles.outline.variant)

        @Composable
        fun textColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

        /**
         * Resolves the same role as textColor, so text and content colors match.
         */
        @Composable
        fun contentColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

        @Composable
        fun minWidth(): Dp = 160.dp

        /**
         * With minWidth at 160dp, bubble widths span a 40dp range, 160dp to 200dp.
         */
        @Composable
        fun maxWidth(): Dp = 200.dp
    }

    /**
     * Padding resolves theme sm, while every size below is fixed.
     */
    object input {
        @Composable
        fun padding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

        @Composable
        fun height(): Dp = 48.dp

        @Composable
        fun maxWidth(): Dp = 360.dp

        @Composable
        fun borderWidth(): Dp = 1.dp

        /**
         * The 32dp icon inside the 48dp height leaves 16dp of vertical room.
         */
        @Composable
        fun iconSize(): Dp = 32.dp

        @Composable
        fun textColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onPrimary.default)

        /**
         * Cursor resolves primary while text above resolves onPrimary, so they use different roles
         * in every theme.
         */
        @Composable
        fun cursorColor(): Brush = DesignTokens.colors.resolve(ColorRoles.primary.default)

        /**
         * Same error role as defaultMessagingBubbleErrorColor, but read through DesignTokens
         * rather than AppTheme2.
         */
        @Composable
        fun errorColor(): Brush = DesignTokens.colors.resolve(ColorRoles.error.default)
    }
}
