package app.telmelix.defaults

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.e2p.dal.ColorRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles
import design.DesignTokens

// Supplies the photo studio's default design values: spacing, sizes, colour brushes,
// borders and text styles for its screens.
object TelmeLixDALDefaults {
    @Composable
    fun welcomeSpacingA(): Dp = DesignTokens.spacing[SpacingRoles.lg]

    @Composable
    fun welcomeHeadingTextStyle(): TextStyle = DesignTokens.typography[TypographyRoles.heading.small]

    @Composable
    fun welcomeOnSurfaceColor(): Brush = DesignTokens.colors[ColorRoles.onSurface.variant]

    @Composable
    fun welcomeBodyTextStyle(): TextStyle = DesignTokens.typography[TypographyRoles.body.medium]

    @Composable
    fun welcomeOnSurfaceColorAlt(): Brush = DesignTokens.colors[ColorRoles.onSurface.default]

    @Composable
    fun welcomeSurfaceColor(): Brush = DesignTokens.colors[ColorRoles.surface.default]

    @Composable
    fun privacyNoticeSpacingB(): Dp = DesignTokens.spacing[SpacingRoles.md]

    @Composable
    fun privacyNoticeSpacingE(): Dp = DesignTokens.spacing[SpacingRoles.twoXl]

    @Composable
    fun norvaRelSpacingC(): Dp = DesignTokens.spacing[SpacingRoles.sm]

    @Composable
    fun norvaRelBodyTextStyle(): TextStyle = DesignTokens.typography[TypographyRoles.body.medium]

    @Composable
    fun norvaRelOnSurfaceColor(): Brush = DesignTokens.colors[ColorRoles.onSurface.default]

    @Composable
    fun editorSurfaceColor(): Brush = DesignTokens.colors[ColorRoles.surface.default]

    @Composable
    fun editorOnSurfaceColor(): Brush = DesignTokens.colors[ColorRoles.onSurface.default]

    /**
     * Constant fraction, not a token; returned from a composable only so it is read the same way
     * as the other defaults.
     */
    @Composable
    fun editorHalfFraction(): Float = 0.5f

    @Composable
    fun editorSpacingA(): Dp = DesignTokens.spacing[SpacingRoles.lg]

    @Composable
    fun editorSpacingB(): Dp = DesignTokens.spacing[SpacingRoles.md]

    @Composable
    fun editorOnSurfaceColorB(): Brush = DesignTokens.colors[ColorRoles.onSurface.default]

    @Composable
    fun editorOutlineColor(): Brush = DesignTokens.colors[ColorRoles.outline.default]

    @Composable
    fun editorSurfaceColorB(): Brush = DesignTokens.colors[ColorRoles.surface.default]

    /**
     * Explicit zero rather than a token, so it stays zero whatever the spacing scale becomes.
     */
    @Composable
    fun editorZeroDp(): Dp = 0.dp

    @Composable
    fun editorOnSurfaceColorC(): Brush = DesignTokens.colors[ColorRoles.onSurface.default]

    @Composable
    fun editorHeadingTextStyle(): TextStyle = DesignTokens.typography[TypographyRoles.heading.medium]

    /**
     * SolidColor around a fixed opaque-white ARGB value; unlike the token brushes, it ignores the
     * theme.
     */
    @Composable
    fun editorWhiteColor(): Brush = SolidColor(Color(0xFFFFFFFF))

    /**
     * Fixed 220.dp, not a spacing token, so it does not scale with spacing role changes.
     */
    @Composable
    fun editorFixedSize220(): Dp = 220.dp

    @Composable
    fun editorSurfaceColorAlt(): Brush = DesignTokens.colors[ColorRoles.surface.default]

    @Composable
    fun editorOnSurfaceColorAlt(): Brush = DesignTokens.colors[ColorRoles.onSurface.default]

    @Composable
    fun editorBorderWidth(): Dp = 1.5.dp

    @Composable
    fun editorSpacingBAlt(): Dp = DesignTokens.spacing[SpacingRoles.md]

    @Composable
    fun reviewSpacingA(): Dp = DesignTokens.spacing[SpacingRoles.lg]

    @Composable
    fun reviewBodyTextStyle(): TextStyle = DesignTokens.typography[TypographyRoles.body.medium]

    /**
     * reviewSpacingDAlt, reviewSpacingD and reviewSpacingDB all read the threeXl token but are
     * separate functions, so changing one leaves the other callers unchanged.
     */
    @Composable
    fun reviewSpacingDAlt(): Dp = DesignTokens.spacing[SpacingRoles.threeXl]

    @Composable
    fun reviewSpacingE(): Dp = DesignTokens.spacing[SpacingRoles.twoXl]

    @Composable
    fun reviewSpacingD(): Dp = DesignTokens.spacing[SpacingRoles.threeXl]

    @Composable
    fun reviewSpacingDB(): Dp = DesignTokens.spacing[SpacingRoles.threeXl]

    @Composable
    fun norvaRelBodyTextStyleAlt(): TextStyle = DesignTokens.typography[TypographyRoles.body.medium]

    @Composable
    fun norvaRelOnSurfaceColor2(): Brush = DesignTokens.colors[ColorRoles.onSurface.default]

    @Composable
    fun reorderableGridWhiteColor(): Brush = SolidColor(Color(0xFFFFFFFF))

    /**
     * Fixed ARGB literal rather than a DesignTokens colour, so theme changes never reach it.
     */
    @Composable
    fun reorderableGridColor(): Brush = SolidColor(Color(0xFF0B0B0C))

    @Composable
    fun reorderableGridBorderWidth(): Dp = 2.dp
}
