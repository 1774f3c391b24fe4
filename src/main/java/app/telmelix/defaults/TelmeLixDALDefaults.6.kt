package app.telmelix.defaults

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.DesignTokens
import com.e2p.dal.ColorRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles

// Composable default-value providers for the photo studio's editor, manage-photos,
// reorderable grid, banner and review areas; most resolve a design token for their slot.
internal object TelmeLixDALDefaults {
    @Composable
    fun reorderableGridOnSurfaceColor() =
        DesignTokens.colors[ColorRoles.onSurface.Default]

    @Composable
    fun reviewSurfaceColor3() = DesignTokens.colors[ColorRoles.surface.Default]

    @Composable
    fun reorderableGridSpacingG() = DesignTokens.spacing[SpacingRoles.xs]

    @Composable
    fun reviewSpacingB() = DesignTokens.spacing[SpacingRoles.md]

    @Composable
    fun reorderableGridSpacingH() = DesignTokens.spacing[SpacingRoles.xxs]

    @Composable
    fun norvaRelSpacingC2() = DesignTokens.spacing[SpacingRoles.sm]

    /**
     * Alpha must stay within 0f..1f; 0.4f leaves content at 40% opacity.
     */
    @Composable
    fun reorderableGridAlpha() = 0.4f
    @Composable
    fun norvaRelSurfaceColor() = DesignTokens.colors[ColorRoles.surface.Default]

    @Composable
    fun norvaRelSpacing() = DesignTokens.spacing[SpacingRoles.md]

    @Composable
    fun reorderableGridZeroSpacing(): Dp = 0f.dp
    /**
     * Same 0.4f as reorderableGridAlpha but a separate value, so the two can diverge without
     * affecting each other.
     */
    @Composable
    fun editorAlpha2() = 0.4f

    @Composable
    fun editorSpacingE() = DesignTokens.spacing[SpacingRoles.twoXl]

    /**
     * Fixed dp values like this one and the 48 and 140 dp values do not come from the SpacingRoles
     * scale, so changing that scale leaves them untouched.
     */
    @Composable
    fun editorSpacing20Dp(): Dp = 20f.dp

    @Composable
    fun editorSpacingH() = DesignTokens.spacing[SpacingRoles.xxs]

    @Composable
    fun reviewErrorColor() = DesignTokens.colors[ColorRoles.error.Default]
    @Composable
    fun editorOnSurfaceColor3() = DesignTokens.colors[ColorRoles.onSurface.Default]

    // Fixed light grey fill rather than a token
    @Composable
    fun editorFallbackColor(): Brush = SolidColor(Color(0xFFF5F5F5))
    @Composable
    fun editorSurfaceColor4() = DesignTokens.colors[ColorRoles.surface.Default]

    @Composable
    fun editorBodyTypographyB() = DesignTokens.typography[TypographyRoles.body.Medium]
    @Composable
    fun reorderableGridSurfaceColor() = DesignTokens.colors[ColorRoles.surface.Default]
    @Composable
    fun editorSpacing140Dp(): Dp = 140f.dp

    @Composable
    fun editorBodyTypography2() = DesignTokens.typography[TypographyRoles.body.Medium]

    @Composable
    fun editorTypographyBodyC() = DesignTokens.typography[TypographyRoles.body.Small]

    @Composable
    fun reviewBodyTypography() = DesignTokens.typography[TypographyRoles.body.Small]
    @Composable
    fun editorSurfaceColor229() = DesignTokens.colors[ColorRoles.surface.Default]

    /**
     * B183, B286 and B288 all resolve SpacingRoles.md. Because they are separate functions, any
     * one can change without moving the others.
     */
    @Composable
    fun editorSpacingB183() = DesignTokens.spacing[SpacingRoles.md]

    @Composable
    fun editorSpacingB286() = DesignTokens.spacing[SpacingRoles.md]

    @Composable
    fun editorSpacingB288() = DesignTokens.spacing[SpacingRoles.md]
    @Composable
    fun bannerSpacingD() = DesignTokens.spacing[SpacingRoles.md]
    @Composable
    fun bannerSpacingB() = DesignTokens.spacing[SpacingRoles.md]
    @Composable
    fun bannerSpacingC() = DesignTokens.spacing[SpacingRoles.md]

    /**
     * Negative, unlike every other value here. Modifier.padding throws on a negative value, so
     * this must not be passed as padding.
     */
    @Composable
    fun reviewNegativeSpacing(): Dp = (-1f).dp
    @Composable
    fun norvaRelSpacingA() = DesignTokens.spacing[SpacingRoles.lg]
    @Composable
    fun bannerErrorColor() = DesignTokens.colors[ColorRoles.error.Container]
    @Composable
    fun norvaRelOnSurfaceColor4() = DesignTokens.colors[ColorRoles.onSurface.Default]
    @Composable
    fun editorSpacing48Dp(): Dp = 48f.dp

    // Fully transparent fill
    @Composable
    fun editorFallbackTextStyle(): Brush = SolidColor(Color(0))
    @Composable
    fun editorSpacingC(): Dp = DesignTokens.spacing[SpacingRoles.sm]
    @Composable
    fun norvaRelSpacingD(): Dp = DesignTokens.spacing[SpacingRoles.sm]
    @Composable
    fun bannerSpacingA(): Dp = DesignTokens.spacing[SpacingRoles.lg]

}
