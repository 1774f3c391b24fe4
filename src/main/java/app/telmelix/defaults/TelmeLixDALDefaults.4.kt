package app.telmelix.defaults

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.DesignTokens2
import com.e2p.dal.ColorRoles
import com.e2p.dal.CornerRadiusRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles

/**
 * DAL component defaults for photo studio UI components.
 */
object TelmeLixDALDefaults {

    // --- Editor component defaults ---

    @Composable
    fun editorSurfaceColor(): Brush =
        DesignTokens2.colors.color(ColorRoles.surface.default)

    @Composable
    fun editorContentColor(): Brush =
        DesignTokens2.colors.color(ColorRoles.surface.default)

    @Composable
    fun editorContainerColor(): Brush =
        DesignTokens2.colors.color(ColorRoles.surface.default)

    @Composable
    fun editorOverlayAlpha(): Float = 0.6f

    @Composable
    fun editorDisabledAlpha(): Float = 0.4f

    /**
     * This is the same 0.6 as editorOverlayAlpha but a separate setting, so changing one leaves
     * the other as it is.
     */
    @Composable
    fun editorPressedAlpha(): Float = 0.6f

    @Composable
    fun editorSpacingHuge(): Dp = DesignTokens2.spacing.space(SpacingRoles.xl)

    @Composable
    fun editorSpacingLarge(): Dp = DesignTokens2.spacing.space(SpacingRoles.lg)

    @Composable
    fun editorSpacingXLarge(): Dp = DesignTokens2.spacing.space(SpacingRoles.twoXl)

    /**
     * A fixed 14dp rather than a DesignTokens2 spacing role, so it does not follow changes to the
     * spacing tokens.
     */
    @Composable
    fun editorSpacingSmall(): Dp = 14.0F.dp

    /**
     * A fixed 20dp rather than a token value.
     */
    @Composable
    fun editorIconSize(): Dp = 20.0F.dp

    @Composable
    fun editorSpacingMedium(): Dp = DesignTokens2.spacing.space(SpacingRoles.xs)

    @Composable
    fun editorSpacingSmall2(): Dp = DesignTokens2.spacing.space(SpacingRoles.twoXl)

    @Composable
    fun editorBodyStyle(): TextStyle =
        DesignTokens2.typography.textStyle(TypographyRoles.body.medium)

    @Composable
    fun editorCaptionStyle(): TextStyle =
        DesignTokens2.typography.textStyle(TypographyRoles.body.small)

    @Composable
    fun editorFieldBodyStyle(): TextStyle =
        DesignTokens2.typography.textStyle(TypographyRoles.body.medium)

    // --- Manage photos component defaults ---

    @Composable
    fun norvaRelBackground(): Brush =
        SolidColor(Color(0xFFC8C8C9))

    @Composable
    fun norvaRelOnSurfaceColor(): Brush =
        DesignTokens2.colors.color(ColorRoles.onSurface.default)

    @Composable
    fun norvaRelContentColor(): Brush =
        DesignTokens2.colors.color(ColorRoles.onSurface.variant)

    /**
     * An alpha of 1.0 leaves content fully opaque.
     */
    @Composable
    fun norvaRelFullAlpha(): Float = 1.0f

    @Composable
    fun norvaRelHeadingStyle(): TextStyle =
        DesignTokens2.typography.textStyle(TypographyRoles.heading.medium)

    @Composable
    fun norvaRelBodyStyle(): TextStyle =
        DesignTokens2.typography.textStyle(TypographyRoles.body.medium)

    // --- Reorderable grid defaults ---

    @Composable
    fun reorderableGridItemSpacing(): Dp = 6.0F.dp

    @Composable
    fun reorderableGridSpacingTight(): Dp = 2.0F.dp

    /**
     * This is the same 6dp as reorderableGridItemSpacing but a separate value.
     */
    @Composable
    fun reorderableGridSpacingMedium(): Dp = 6.0F.dp

    @Composable
    fun reorderableGridBackground(): Brush =
        SolidColor(Color(0xFFFFFFFF))

    /**
     * Color takes ARGB, so the top byte 0x4D (77 of 255) makes this accent about 30% opaque over
     * the grid background.
     */
    @Composable
    fun reorderableGridAccentColor(): Brush =
        SolidColor(Color(0x4D0F0F0F))

    @Composable
    fun reorderableGridShadowColor(): Brush =
        SolidColor(Color(0xFF000000))

    // --- Analyzing photos defaults ---

    @Composable
    fun analyzingPhotosAlpha(): Float = 0.9f

    @Composable
    fun analyzingPhotosCornerShape(): CornerBasedShape =
        DesignTokens2.cornerRadii.shape(CornerRadiusRoles.md)

    @Composable
    fun analyzingPhotosSurfaceColor(): Brush =
        DesignTokens2.colors.color(ColorRoles.surface.default)

    // --- Review component defaults ---

    @Composable
    fun reviewAlpha(): Float = 0.625f

    /**
     * Alphas here run from 0 (invisible) to 1 (opaque). At 0.25, disabled review content is drawn
     * lighter than the 0.625 of reviewAlpha.
     */
    @Composable
    fun reviewDisabledAlpha(): Float = 0.25f

    @Composable
    fun reviewOnSurfaceColor(): Brush =
        DesignTokens2.colors.color(ColorRoles.onSurface.default)

    @Composable
    fun reviewSurfaceColor(): Brush =
        DesignTokens2.colors.color(ColorRoles.surface.default)

    @Composable
    fun reviewShape(): CornerBasedShape =
        DesignTokens2.cornerRadii.shape(CornerRadiusRoles.lg)

    // --- Welcome component defaults ---

    @Composable
    fun welcomeHeadingStyle(): TextStyle =
        DesignTokens2.typography.textStyle(TypographyRoles.heading.xxSmall)

    @Composable
    fun welcomeSpacingLarge(): Dp = DesignTokens2.spacing.space(SpacingRoles.twoXl)

    @Composable
    fun welcomeSpacingMedium(): Dp = DesignTokens2.spacing.space(SpacingRoles.threeXl)

    @Composable
    fun welcomeSpacingSmall(): Dp = DesignTokens2.spacing.space(SpacingRoles.xs)

    /**
     * A fixed 28dp radius, unlike the analyzing and review shapes, which come from
     * CornerRadiusRoles.
     */
    @Composable
    fun welcomeCornerShape(): CornerBasedShape =
        RoundedCornerShape(28.0F.dp)
}
