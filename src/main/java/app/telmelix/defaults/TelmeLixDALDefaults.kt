package app.telmelix.defaults

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.e2p.dal.ColorRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles
import design.DesignTokens

// Composable default values for the photo studio screens (caption badge, editor,
// manage photos, overlay pill badge, review and welcome). Token-based defaults are
// read from the design tokens; the rest are fixed sizes and alphas.
object TelmeLixDALDefaults {

    var initialized: Boolean = false

    @Composable
    fun captionBadgeSpacing() = DesignTokens.getSpacing()[SpacingRoles.sm]

    @Composable
    fun captionBadgePadding() = DesignTokens.getSpacing()[SpacingRoles.sm]

    @Composable
    fun captionBadgeTextStyle() = DesignTokens.getTypography()[TypographyRoles.body.small]

    @Composable
    fun captionBadgeTextColor() = DesignTokens.getColors()[ColorRoles.onSurface.default]

    @Composable
    fun captionBadgeIconSize() = 20.0.dp

    /**
     * Editor heights and icon size are fixed dp values, so changing the spacing or typography
     * tokens does not move them.
     */
    @Composable
    fun editorToolbarHeight() = 30.0.dp
    @Composable
    fun editorHeaderHeight() = 20.0.dp
    @Composable
    fun editorSheetHeight() = 32.0.dp
    @Composable
    fun editorIconSize() = 20.0.dp
    @Composable
    fun editorTextStyle() = DesignTokens.getTypography()[TypographyRoles.body.small]
    @Composable
    fun editorSpacingStart() = DesignTokens.getSpacing()[SpacingRoles.sm]
    @Composable
    fun editorSpacingTop() = DesignTokens.getSpacing()[SpacingRoles.lg]
    @Composable
    fun editorSpacingSmall() = DesignTokens.getSpacing()[SpacingRoles.md]
    @Composable
    fun editorSpacingEnd() = DesignTokens.getSpacing()[SpacingRoles.twoXl]
    @Composable
    fun editorSpacingBottom() = DesignTokens.getSpacing()[SpacingRoles.twoXl]
    @Composable
    fun editorMinTouchHeight() = 56.0.dp
    @Composable
    fun editorInsetNone() = 0.0.dp

    /**
     * The corner radius is fixed at 16dp and does not follow the spacing tokens.
     */
    @Composable
    fun norvaRelShape() = RoundedCornerShape(16.0.dp)
    @Composable
    fun norvaRelContainerColor() = DesignTokens.getColors()[ColorRoles.surface.default]
    @Composable
    fun norvaRelSpacingTop() = DesignTokens.getSpacing()[SpacingRoles.lg]
    @Composable
    fun norvaRelSpacingEnd() = DesignTokens.getSpacing()[SpacingRoles.lg]
    @Composable
    fun norvaRelSpacingMid() = DesignTokens.getSpacing()[SpacingRoles.sm]
    @Composable
    fun norvaRelSpacingBottom() = DesignTokens.getSpacing()[SpacingRoles.sm]

    /**
     * All three pill styles read the same body.small role, but each is its own function, so
     * changing one leaves the others as they are.
     */
    @Composable
    fun overlayPillLabelStyle() = DesignTokens.getTypography()[TypographyRoles.body.small]
    @Composable
    fun overlayPillCaptionStyle() = DesignTokens.getTypography()[TypographyRoles.body.small]
    @Composable
    fun overlayPillTextStyle() = DesignTokens.getTypography()[TypographyRoles.body.small]
    @Composable
    fun overlayPillErrorColor() = DesignTokens.getColors()[ColorRoles.error.default]
    @Composable
    fun overlayPillSpacing() = DesignTokens.getSpacing()[SpacingRoles.md]
    @Composable
    fun overlayPillEndSpacing() = DesignTokens.getSpacing()[SpacingRoles.xs]

    /**
     * Alpha runs from 0 to 1: disabled review content draws at one tenth opacity, and reviewAlpha
     * draws it fully opaque.
     */
    @Composable
    fun reviewDisabledAlpha() = 0.1f
    @Composable
    fun reviewAlpha() = 1.0f
    @Composable
    fun reviewTextColor() = DesignTokens.getColors()[ColorRoles.onSurface.default]
    @Composable
    fun reviewZeroSpacing() = 0.0.dp
    @Composable
    fun reviewSpacing() = 8.0.dp
    @Composable
    fun reviewIconSize() = 16.0.dp

    @Composable
    fun welcomeSpacingStart() = DesignTokens.getSpacing()[SpacingRoles.xl]
    /**
     * This gap is fixed at 10dp, while its neighbours come from the tokens.
     */
    @Composable
    fun welcomeSpacingMid() = 10.0.dp
    @Composable
    fun welcomeSpacingEnd() = DesignTokens.getSpacing()[SpacingRoles.md]
    @Composable
    fun welcomeSpacingBottom() = DesignTokens.getSpacing()[SpacingRoles.md]
    @Composable
    fun welcomeTopSpacing() = 0.0.dp
}
