/*
 * Supplies measurements, colours, shapes and text styles for the messaging UI as @Composable
 * functions on a single object, so they can be called only from inside a composition. Most values
 * are looked up in DesignTokens by role (spacing, colour, typography or corner radius) and follow
 * any change to the token set. The rest are fixed dp literals that stay the same whatever the
 * tokens say. The upper block uses sizeFor, colorFor, styleFor and shapeFor, and the lower block
 * uses resolve. No state is kept, and each call does its lookup again.
 */
package com.e2p.feature.messaging

import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.e2p.dal.ColorRoles
import com.e2p.dal.CornerRadiusRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles
import design.DesignTokens
import androidx.compose.foundation.shape.RoundedCornerShape

// Messaging design defaults: composable accessors that return sizes, spacings, colours,
// shapes and text styles for the messaging ad slot, header, screen, bubble, empty state,
// input and tooltip.
object MessagingDALDefaults {

    /**
     * A fixed 8 dp. emptyStateSize8 and emptyStateSize8Alt use the same literal, so editing one of
     * the three leaves the other two unchanged.
     */
    @Composable
    fun headerSize8(): Dp {
        return 8.0f.dp
    }

    /**
     * screenSpacingFirst and screenSpacingSecond both resolve SpacingRoles.md and so are equal
     * today. They remain separate functions, so changing one does not affect callers of the other.
     */
    @Composable
    fun screenSpacingFirst(): Dp {
        return DesignTokens.spacing.sizeFor(SpacingRoles.md)
    }

    @Composable
    fun bubbleBodyTextStyle2(): TextStyle {
        return DesignTokens.typography.styleFor(TypographyRoles.body.medium)
    }

    @Composable
    fun screenSpacingSecond(): Dp {
        return DesignTokens.spacing.sizeFor(SpacingRoles.md)
    }

    /**
     * Follows the CornerRadiusRoles.lg token through cornerRadii.shapeFor and is typed
     * CornerBasedShape. This differs from the fixed-radius bubbleShape14 below.
     */
    @Composable
    fun bubbleCornerShape2(): CornerBasedShape {
        return DesignTokens.cornerRadii.shapeFor(CornerRadiusRoles.lg)
    }

    /**
     * Colour accessors return a Brush from colorFor for a role, so callers receive whatever the
     * token set maps that role to.
     */
    @Composable
    fun emptyStateSurfaceColor(): Brush {
        return DesignTokens.colors.colorFor(ColorRoles.surface.container)
    }

    @Composable
    fun inputSurfaceColor(): Brush {
        return DesignTokens.colors.colorFor(ColorRoles.surface.default)
    }

    /**
     * The bubble sizes (14, 10, 6, 42 and 26 dp) are literals and are not derived from the spacing
     * tokens.
     */
    @Composable
    fun bubbleSize14(): Dp {
        return 14.0f.dp
    }

    @Composable
    fun emptyStateSpacingA(): Dp {
        return DesignTokens.spacing.sizeFor(SpacingRoles.lg)
    }

    @Composable
    fun inputOutlineColor(): Brush {
        return DesignTokens.colors.colorFor(ColorRoles.outline.default)
    }

    @Composable
    fun tooltipSurfaceColor(): Brush {
        return DesignTokens.colors.colorFor(ColorRoles.surface.elevated)
    }

    @Composable
    fun bubbleSize10(): Dp {
        return 10.0f.dp
    }

    @Composable
    fun emptyStateSpacingC(): Dp {
        return DesignTokens.spacing.sizeFor(SpacingRoles.sm)
    }

    /**
     * Accessors A and B both map to ColorRoles.onSurface.default, while C uses onSurface.variant.
     * Only C differs.
     */
    @Composable
    fun inputOnSurfaceColorA(): Brush {
        return DesignTokens.colors.colorFor(ColorRoles.onSurface.default)
    }

    @Composable
    fun tooltipOnSurfaceColor(): Brush {
        return DesignTokens.colors.colorFor(ColorRoles.onSurface.default)
    }

    @Composable
    fun bubbleShape14(): CornerBasedShape {
        // A fixed 14 dp passed to RoundedCornerShape, so unlike bubbleCornerShape2 this shape does not follow
        // CornerRadiusRoles.lg when the token set changes.
        return RoundedCornerShape(14.0f.dp)
    }

    /**
     * The empty-state sizes of 96 and 120 dp are fixed. emptyStateSize120Alt repeats 120 dp
     * independently.
     */
    @Composable
    fun emptyStateSize96(): Dp {
        return 96.0f.dp
    }

    @Composable
    fun inputOnSurfaceColorB(): Brush {
        return DesignTokens.colors.colorFor(ColorRoles.onSurface.default)
    }

    @Composable
    fun tooltipBodyTextStyle(): TextStyle {
        return DesignTokens.typography.styleFor(TypographyRoles.body.small)
    }

    @Composable
    fun adSlotSurfaceColor(): Brush {
        return DesignTokens.colors.colorFor(ColorRoles.surface.default)
    }

    @Composable
    fun bubbleSpacingC(): Dp {
        return DesignTokens.spacing.sizeFor(SpacingRoles.sm)
    }

    @Composable
    fun emptyStateSize120(): Dp {
        return 120.0f.dp
    }

    @Composable
    fun inputOnSurfaceColorC(): Brush {
        return DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)
    }

    @Composable
    fun tooltipSpacingB(): Dp {
        return DesignTokens.spacing.sizeFor(SpacingRoles.md)
    }

    /**
     * A fixed 40 dp. The other ad-slot spacings come from SpacingRoles.md.
     */
    @Composable
    fun adSlotSize40(): Dp {
        return 40.0f.dp
    }

    @Composable
    fun bubbleSize6(): Dp {
        return 6.0f.dp
    }

    @Composable
    fun emptyStateSize8(): Dp {
        return 8.0f.dp
    }

    @Composable
    fun inputBodyTextStyle(): TextStyle {
        return DesignTokens.typography.styleFor(TypographyRoles.body.medium)
    }

    @Composable
    fun tooltipSpacingA(): Dp {
        return DesignTokens.spacing.sizeFor(SpacingRoles.lg)
    }

    @Composable
    fun adSlotSpacingB(): Dp {
        return DesignTokens.spacing.sizeFor(SpacingRoles.md)
    }

    @Composable
    fun bubbleSize42(): Dp {
        return 42.0f.dp
    }

    @Composable
    fun emptyStateSize8Alt(): Dp {
        return 8.0f.dp
    }

    /**
     * Token-based and follows CornerRadiusRoles.lg. In contrast, inputShape further down always
     * uses a 16 dp radius.
     */
    @Composable
    fun inputCornerShape(): CornerBasedShape {
        return DesignTokens.cornerRadii.shapeFor(CornerRadiusRoles.lg)
    }

    /**
     * Returns 22.5 dp, not 22. The name drops the fraction, so rely on the returned value.
     */
    @Composable
    fun tooltipSize22(): Dp {
        return 22.5f.dp
    }

    /**
     * Resolves the same md role as adSlotSpacingB and inputSpacingB.
     */
    @Composable
    fun adSlotSpacingB2(): Dp {
        return DesignTokens.spacing.sizeFor(SpacingRoles.md)
    }

    @Composable
    fun bubbleSize26(): Dp {
        return 26.0f.dp
    }

    @Composable
    fun emptyStateSize120Alt(): Dp {
        return 120.0f.dp
    }

    @Composable
    fun inputSpacingB(): Dp {
        return DesignTokens.spacing.sizeFor(SpacingRoles.md)
    }

    // Messaging design defaults: composable lookups that resolve shapes,
    // text styles, colours and sizes from the design tokens.
    @Composable fun adSlotTextColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)
    /**
     * Uses shapes.resolve and is typed RoundedCornerShape, which is narrower than the
     * CornerBasedShape that cornerRadii.shapeFor returns above. Keep the declared type in mind
     * when swapping one kind of lookup for the other.
     */
    @Composable fun adSlotShape(): RoundedCornerShape = DesignTokens.shapes.resolve(CornerRadiusRoles.md)
    @Composable fun adSlotPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)
    @Composable fun adSlotOuterPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)
    @Composable fun adSlotContentSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)
    @Composable fun adSlotSmallSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)
    @Composable fun adSlotItemSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)
    @Composable fun adSlotLargeSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xl)
    /**
     * Dp(24f) gives the same value as 24f.dp. adSlotIconSize, contextualBubbleIconSize and
     * listIconSize all use 24 dp on their own.
     */
    @Composable fun adSlotIconSize(): Dp = Dp(24f)
    @Composable fun adSlotBadgeSize(): Dp = Dp(12f)

    @Composable fun headerSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)
    @Composable fun headerOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)
    /**
     * headerTextColor and headerOnSurfaceColor resolve the same onSurface.default role.
     */
    @Composable fun headerTextColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)
    @Composable fun headerOutlineColor(): Brush = DesignTokens.colors.resolve(ColorRoles.outline.default)
    @Composable fun headerBodyStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.medium)
    @Composable fun emptyStateHeadingStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.heading.medium)
    @Composable fun emptyStateOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)
    @Composable fun emptyStateOnSurfaceVariantColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.variant)
    /**
     * The empty state uses body.large for its text and heading.medium for its title, one step
     * larger than the heading.small used by the contextual bubble.
     */
    @Composable fun emptyStateBodyStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.large)
    @Composable fun contextualBubbleShape(): RoundedCornerShape = DesignTokens.shapes.resolve(CornerRadiusRoles.md)
    /**
     * A fixed 264 dp cap that does not follow any token.
     */
    @Composable fun contextualBubbleMaxWidth(): Dp = Dp(264f)
    @Composable fun contextualBubblePrimaryColor(): Brush = DesignTokens.colors.resolve(ColorRoles.primary.container)
    @Composable fun contextualBubbleBorderWidth(): Dp = Dp(1f)
    @Composable fun contextualBubbleTextColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)
    @Composable fun contextualBubbleHeadingStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.heading.small)
    @Composable fun contextualBubbleBodyStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.medium)
    /**
     * Resolves the same primary.container role as contextualBubblePrimaryColor, so the two differ
     * only if one of them is edited.
     */
    @Composable fun contextualBubbleAccentColor(): Brush = DesignTokens.colors.resolve(ColorRoles.primary.container)
    @Composable fun contextualBubbleIconSize(): Dp = Dp(24f)
    @Composable fun contextualBubbleSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /**
     * A fixed 16 dp radius, unlike inputCornerShape, which follows CornerRadiusRoles.lg.
     */
    @Composable fun inputShape(): RoundedCornerShape = RoundedCornerShape(Dp(16f))

    /**
     * In the list group only listSpacing comes from a token. Height, padding, icon size, divider
     * heights, item spacing and max width are all literals.
     */
    @Composable fun listHeight(): Dp = Dp(60f)
    @Composable fun listDividerHeight(): Dp = Dp(2f)
    @Composable fun listSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)
    @Composable fun listPaddingLarge(): Dp = Dp(20f)
    @Composable fun listIconSize(): Dp = Dp(24f)
    /**
     * listDividerHeight and listItemDividerHeight are both 2 dp, and each can be changed without
     * affecting the other.
     */
    @Composable fun listItemDividerHeight(): Dp = Dp(2f)
    @Composable fun listItemSpacing(): Dp = Dp(10f)
    /**
     * A fixed 400 dp upper bound that stays the same even when the spacing tokens change.
     */
    @Composable fun listMaxWidth(): Dp = Dp(400f)
}
