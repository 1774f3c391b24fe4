package app.telmelix.defaults

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.e2p.dal.BorderRoles
import com.e2p.dal.ColorRoles
import com.e2p.dal.CornerRadiusRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles
import design.DesignTokens
import styling.Border

// Composable default-value getters for the photo studio banner, editor, manage-photos,
// reorderable grid, selfie verified badge, review and welcome screens. Each getter
// returns one theme value such as a text style, colour, size, spacing, border or
// corner shape.
object TelmeLixDALDefaults {

    // Gap between photos in the reorderable grid
    val ReorderableGridSpacing = 3.dp

    // Cell size in the reorderable grid
    val ReorderableGridSize = 32.dp

    // --- Banner ---
    // Banner surface color: ColorRoles.surface.default
    @Composable
    fun bannerSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    // --- Editor ---
    // Editor secondary color: ColorRoles.secondary.default
    @Composable
    fun editorSecondaryColor(): Brush = DesignTokens.colors.resolve(ColorRoles.secondary.default)
    // Editor body text style: TypographyRoles.body.medium
    @Composable
    fun editorBodyTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.medium)

    // Editor surface color: ColorRoles.surface.default
    @Composable
    fun editorSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    // Editor error color: ColorRoles.error.default
    @Composable
    fun editorErrorColor(): Brush = DesignTokens.colors.resolve(ColorRoles.error.default)

    // Editor height: 76.dp
    val EditorHeight = 76.dp

    // Editor corner shape: 20.dp
    @Composable
    fun editorCornerShape(): RoundedCornerShape = RoundedCornerShape(20.dp)

    // --- Manage Photos ---
    // Manage photos caption text style: TypographyRoles.caption.default
    @Composable
    fun norvaRelCaptionTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.caption.default)

    // Manage photos surface color: ColorRoles.surface.default
    @Composable
    fun norvaRelSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    // Manage photos body text style: TypographyRoles.body.medium
    @Composable
    fun norvaRelBodyTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.medium)

    // --- Selfie Verified Badge ---
    // Size: 24.dp
    val SelfieVerifiedBadgeSize = 24.dp

    // Badge spacing: SpacingRoles.sm
    @Composable
    fun selfieVerifiedBadgeSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    // --- Review ---
    // Review spacing: SpacingRoles.xxxl
    @Composable
    fun reviewSpacingMedium(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xxxl)

    // Review large spacing: SpacingRoles.xxl
    @Composable
    fun reviewSpacingLarge(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xxl)

    // Review spacing: SpacingRoles.xxl
    @Composable
    fun reviewAvatarNameSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xxl)

    // --- Welcome ---
    // Welcome spacing: SpacingRoles.xxxl
    @Composable
    fun welcomeSpacingMedium(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xxxl)

    // Welcome spacing: SpacingRoles.xs
    @Composable
    fun welcomeSpacingLarge(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    // Welcome spacing: SpacingRoles.xl
    @Composable
    fun welcomeSpacingExtraLarge(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xl)

    // Editor outline border
    @Composable
    fun editorOutlineBorder(): Border = DesignTokens.borders.resolve(BorderRoles.Outline)

    // Editor on-surface color: ColorRoles.onSurface.default
    @Composable
    fun editorOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    // Manage photos corner radius: CornerRadiusRoles.lg
    @Composable
    fun norvaRelCornerRadius(): RoundedCornerShape = DesignTokens.cornerRadii.resolve(CornerRadiusRoles.lg)

    // Manage photos outline border
    @Composable
    fun norvaRelOutlineBorder(): Border = DesignTokens.borders.resolve(BorderRoles.Outline)

    // Manage photos on-surface color: ColorRoles.onSurface.default
    @Composable
    fun norvaRelOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    // Alt editor body text style: TypographyRoles.body.small
    @Composable
    fun editorAltBodyTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.small)

    // Editor on-surface tint: ColorRoles.onSurface.default
    @Composable
    fun editorOnSurfaceTint(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    // --- Banner (status messages) ---
    // Banner body text style: TypographyRoles.body.small
    @Composable
    fun bannerBodyTextStyle(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.body.small)

    // Banner on-surface color: ColorRoles.onSurface.default
    @Composable
    fun bannerOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    // Banner on-error color: ColorRoles.onError.default
    @Composable
    fun bannerOnErrorColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onError.default)

    // Banner corner radius: CornerRadiusRoles.sm
    @Composable
    fun bannerCornerRadius(): RoundedCornerShape = DesignTokens.cornerRadii.resolve(CornerRadiusRoles.sm)

    // Editor error border color: ColorRoles.error.default
    @Composable
    fun editorErrorBorderColor(): Brush = DesignTokens.colors.resolve(ColorRoles.error.default)

    // Editor error icon tint: ColorRoles.error.default
    @Composable
    fun editorErrorIconColor(): Brush = DesignTokens.colors.resolve(ColorRoles.error.default)

    // Editor white content color: literal opaque white
    @Composable
    fun editorWhiteContentColor(): Brush = SolidColor(Color(0xFFFFFFFF))

    // Editor info button size: 40.dp
    val EditorInfoButtonSize = 40.dp

    // Editor place pin icon size: 28.dp
    val EditorPlacePinSize = 28.dp

    // Editor small size: 2.dp
    val EditorSmallSize = 2.dp

    // Editor large size: 8.dp
    val EditorLargeSize = 8.dp

    // Editor medium size: 6.dp
    val EditorMediumSize = 6.dp
}
