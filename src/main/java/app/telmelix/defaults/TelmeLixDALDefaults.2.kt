package app.telmelix.defaults

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CornerBasedShape
import designsystem.DesignTokens
import com.e2p.dal.ColorRoles
import com.e2p.dal.CornerRadiusRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles

// Default design values for the photo studio: composable getters that resolve spacing, size,
// color, corner radius, alpha and typography values for the welcome, editor, manage photos,
// overlay pill badge, privacy notice and review screens.
object TelmeLixDALDefaults {
    @Composable
    fun welcomeSpacing1(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    @Composable
    fun welcomeSpacing2(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    /**
     * Same role as welcomeSpacing1, but a separate getter so either can be retuned without moving
     * the other.
     */
    @Composable
    fun welcomeSpacing3(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    @Composable
    fun welcomeSpacing4(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    /**
     * Fixed size that does not follow changes to the spacing tokens.
     */
    @Composable
    fun welcomeSize(): Dp = 140.dp

    @Composable
    fun welcomeOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    /**
     * Fixed alpha, not a token value; keep it within 0 to 1.
     */
    @Composable
    fun editorAlpha(): Float = 0.8f

    @Composable
    fun editorSpacing1(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)

    @Composable
    fun editorSpacing2(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    @Composable
    fun editorSpacing3(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    @Composable
    fun editorSpacing4(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    @Composable
    fun editorSpacing5(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    @Composable
    fun editorSpacing6(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * Same md role as editorSpacing6, kept as its own getter.
     */
    @Composable
    fun editorSpacing7(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /**
     * This and the next two sizes are fixed dp values, so retuning the spacing tokens does not
     * change them.
     */
    @Composable
    fun editorSize1(): Dp = 32.dp

    @Composable
    fun editorSize2(): Dp = 8.dp

    @Composable
    fun editorSize3(): Dp = 14.dp

    @Composable
    fun editorSurfaceColor1(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    /**
     * Resolves the same role as editorSurfaceColor1; kept apart so the two can diverge.
     */
    @Composable
    fun editorSurfaceColor2(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    @Composable
    fun editorOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    @Composable
    fun editorPrimaryColor(): Brush = DesignTokens.colors.resolve(ColorRoles.primary.default)

    @Composable
    fun editorSecondaryColor(): Brush = DesignTokens.colors.resolve(ColorRoles.secondary.default)

    @Composable
    fun editorOnSecondaryColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSecondary.default)

    // Fixed light grey brush, not taken from the design tokens.
    @Composable
    fun editorSolidColor(): Brush = SolidColor(Color(0xFFD4D4D4))

    @Composable
    fun norvaRelSpacing1(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    @Composable
    fun norvaRelSpacing2(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    @Composable
    fun norvaRelSpacing3(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xl)

    @Composable
    fun norvaRelSpacing4(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    @Composable
    fun norvaRelHeadingTypography(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.heading.small)

    @Composable
    fun norvaRelOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    /**
     * Taken from the corner radius tokens, so the badge shape follows changes to the full role.
     */
    @Composable
    fun overlayPillBadgeCornerRadius(): CornerBasedShape = DesignTokens.cornerRadii.resolve(CornerRadiusRoles.full)

    @Composable
    fun privacyNoticePrimaryColor(): Brush = DesignTokens.colors.resolve(ColorRoles.primary.default)

    /**
     * Resolves the onSurface variant role, unlike the other onSurface getters here, which use the
     * default role.
     */
    @Composable
    fun privacyNoticeOnSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.variant)

    @Composable
    fun privacyNoticeCaptionTypography(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.caption.defaultRole)

    @Composable
    fun reviewSurfaceColor(): Brush = DesignTokens.colors.resolve(ColorRoles.surface.default)

    @Composable
    fun reviewOnSurfaceColor1(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.default)

    /**
     * Fixed alpha, not a token value; as an alpha it should stay within 0 to 1.
     */
    @Composable
    fun reviewOverlayAlpha(): Float = 0.15f

    /**
     * Variant role, so this can differ from reviewOnSurfaceColor1, which resolves the default
     * role.
     */
    @Composable
    fun reviewOnSurfaceColor2(): Brush = DesignTokens.colors.resolve(ColorRoles.onSurface.variant)

    @Composable
    fun reviewHeadingTypography(): TextStyle = DesignTokens.typography.resolve(TypographyRoles.heading.small)
}
