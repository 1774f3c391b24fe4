package app.telmelix.defaults

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.e2p.dal.ColorRoles
import com.e2p.dal.CornerRadiusRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles
import theme.AppTheme

// Composable token getters for the photo studio registrations. Role-based values
// are resolved through the app theme; the rest are fixed values.
object TelmeLixDALDefaults {

    // Welcome surface
    @Composable
    fun welcomeOverlayAlpha(): Float =
        0.15f

    /**
     * Fixed dp values that theme spacing roles do not affect.
     */
    @Composable
    fun welcomeVerticalPadding(): Dp =
        12.dp

    @Composable
    fun welcomeHorizontalPadding(): Dp =
        10.dp

    @Composable
    fun welcomeCornerShape(): RoundedCornerShape =
        AppTheme.corners.shape(CornerRadiusRoles.sm)

    @Composable
    fun welcomeMediumCornerShape(): RoundedCornerShape =
        AppTheme.corners.shape(CornerRadiusRoles.md)

    /**
     * Fixed ARGB color with alpha byte 0xFF, so it is fully opaque and does not follow theme color
     * changes. It is wrapped in SolidColor so callers receive a Brush, like the role-based
     * getters.
     */
    @Composable
    fun welcomeBackgroundColor(): Brush =
        SolidColor(Color(0xFF99001D))

    // Overlay pill badge
    @Composable
    fun captionBadgeBorderWidth(): Dp = 0.5f.dp

    @Composable
    fun overlayPillSurfaceColor(): Brush =
        AppTheme.colors.brush(ColorRoles.surface.container)

    @Composable
    fun overlayPillOnSurfaceColor(): Brush =
        AppTheme.colors.brush(ColorRoles.onSurface.base)

    // Editor
    @Composable
    fun editorDisabledAlpha2(): Float = 0.3f

    @Composable
    fun editorPanelHeight(): Dp = 76.dp

    @Composable
    fun editorSpacingMedium2(): Dp = AppTheme.spacing.size(SpacingRoles.md)

    /**
     * Resolves to the xs spacing role, the same role as captionBadgeSmallSpacing.
     */
    @Composable
    fun editorSpacingLarge2(): Dp = AppTheme.spacing.size(SpacingRoles.xs)

    /**
     * Fixed 24.dp radius, not a CornerRadiusRoles value, so theme corner changes never reach this
     * shape.
     */
    @Composable
    fun editorCornerShape(): RoundedCornerShape = RoundedCornerShape(24.dp)

    @Composable
    fun editorSurfaceColor6(): Brush =
        AppTheme.colors.brush(ColorRoles.surface.container)

    @Composable
    fun editorOnSurfaceColor5(): Brush =
        AppTheme.colors.brush(ColorRoles.onSurface.base)

    @Composable
    fun editorSecondaryColor4(): Brush =
        AppTheme.colors.brush(ColorRoles.secondary.base)

    // Caption badge
    @Composable
    fun captionBadgePadding2(): Dp = 10.dp

    @Composable
    fun captionBadgeInnerSpacing(): Dp = AppTheme.spacing.size(SpacingRoles.xxs)

    @Composable
    fun captionBadgeMediumSpacing(): Dp = AppTheme.spacing.size(SpacingRoles.md)

    @Composable
    fun captionBadgeSmallSpacing(): Dp = AppTheme.spacing.size(SpacingRoles.xs)

    @Composable
    fun captionBadgeOnSurfaceColor(): Brush =
        AppTheme.colors.brush(ColorRoles.onSurface.base)

    // Manage photos
    @Composable
    fun norvaRelItemSize(): Dp = 64.dp

    @Composable
    fun norvaRelBodyTextStyle3(): TextStyle =
        AppTheme.typography.style(TypographyRoles.body.medium)

    @Composable
    fun norvaRelOnSurfaceColor6(): Brush =
        AppTheme.colors.brush(ColorRoles.onSurface.base)

    /**
     * Color(0) packs an alpha of zero, so this brush draws nothing; it is a plain transparent
     * color, not a theme role.
     */
    @Composable
    fun norvaRelTransparentColor(): Brush =
        SolidColor(Color(0))

    // Editor section
    @Composable
    fun editorCardCornerShape(): RoundedCornerShape =
        AppTheme.corners.shape(CornerRadiusRoles.lgIncreased)

    @Composable
    fun editorContentPadding(): Dp =
        AppTheme.spacing.size(SpacingRoles.md)

    @Composable
    fun editorBodyTextStyle2(): TextStyle =
        AppTheme.typography.style(TypographyRoles.body.medium)

    @Composable
    fun editorTextColor(): Brush =
        AppTheme.colors.brush(ColorRoles.onSurface.base)

    /**
     * Same role as editorTextColor, so icons and text change color together.
     */
    @Composable
    fun editorIconColor(): Brush =
        AppTheme.colors.brush(ColorRoles.onSurface.base)

    // Photo grid
    @Composable
    fun gridBodyTextStyle(): TextStyle =
        AppTheme.typography.style(TypographyRoles.body.medium)

    /**
     * Uses the onSurface variant role, where the editor getters use the base role.
     */
    @Composable
    fun gridOnSurfaceColor(): Brush =
        AppTheme.colors.brush(ColorRoles.onSurface.variant)

    // Review
    @Composable
    fun reviewCornerShape(): RoundedCornerShape =
        AppTheme.corners.shape(CornerRadiusRoles.lg)

    /**
     * Resolves to the lg spacing role; reviewLargeSpacing uses twoXl.
     */
    @Composable
    fun reviewSmallSpacing(): Dp =
        AppTheme.spacing.size(SpacingRoles.lg)

    @Composable
    fun reviewLargeSpacing(): Dp =
        AppTheme.spacing.size(SpacingRoles.twoXl)

    @Composable
    fun reviewCaptionTextStyle(): TextStyle =
        AppTheme.typography.style(TypographyRoles.caption.regular)

    @Composable
    fun reviewOnSurfaceColor4(): Brush =
        AppTheme.colors.brush(ColorRoles.onSurface.variant)

    /**
     * Fixed opaque ARGB value; it stays the same under any theme.
     */
    @Composable
    fun reviewBackgroundColor(): Brush =
        SolidColor(Color(0xFFF5F5F5))
}
