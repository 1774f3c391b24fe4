package app.telmelix.defaults

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.e2p.dal.ColorRoles
import com.e2p.dal.CornerRadiusRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles
import app.design.DesignTokens2
import graphics.ThemeColor
import shape.ThemeShape
import text.ThemeTextStyle

// Composable value providers that resolve photo studio colors, spacing, sizes, alphas,
// typography and corner shapes from the design tokens.
object TelmeLixDALDefaults {

    // Welcome

    val telmeLixWelcomeSurfaceColor: ThemeColor
        @Composable
        get() = DesignTokens2.colors.resolve(ColorRoles.surface.default)

    val telmeLixWelcomeOnSurfaceColor: ThemeColor
        @Composable
        get() = DesignTokens2.colors.resolve(ColorRoles.onSurface.default)

    val telmeLixWelcomeOnSurfaceVariantColor: ThemeColor
        @Composable
        get() = DesignTokens2.colors.resolve(ColorRoles.onSurface.variant)

    val telmeLixWelcomeHeadingTypography: ThemeTextStyle
        @Composable
        get() = DesignTokens2.typography.resolve(TypographyRoles.heading.xxSmall)

    val telmeLixWelcomeBodyTypography: ThemeTextStyle
        @Composable
        get() = DesignTokens2.typography.resolve(TypographyRoles.body.small)

    // Caption badge

    val telmeLixCaptionBadgeSpacing: Dp
        @Composable
        get() = DesignTokens2.spacing.resolve(SpacingRoles.sm)

    val telmeLixCaptionBadgeContainerColor: ThemeColor
        @Composable
        get() = DesignTokens2.colors.resolve(ColorRoles.surface.default)

    /**
     * Resolves the same role as the container color above; changing one leaves the other as is.
     */
    val telmeLixCaptionBadgeSurfaceColor: ThemeColor
        @Composable
        get() = DesignTokens2.colors.resolve(ColorRoles.surface.default)

    /**
     * Fixed size rather than a token, so token changes leave it as is; telmeLixReviewSize holds
     * its own separate 14.dp.
     */
    val telmeLixCaptionBadgeSize: Dp
        @Composable
        get() = 14.dp

    /**
     * Alpha is a fraction from 0 to 1; 0.85f keeps 85% opacity.
     */
    val telmeLixCaptionBadgeAlpha: Float
        @Composable
        get() = 0.85f

    // Review

    val telmeLixReviewAlpha: Float
        @Composable
        get() = 0.6f

    val telmeLixReviewAlphaSecondary: Float
        @Composable
        get() = 0.85f

    // Editor

    val telmeLixEditorNoSpacing: Dp
        /**
         * Fixed zero; unlike SpacingRoleA below, it does not follow the none spacing token.
         */
        @Composable
        get() = 0.dp

    val telmeLixEditorSpacingRoleA: Dp
        @Composable
        get() = DesignTokens2.spacing.resolve(SpacingRoles.none)

    val telmeLixEditorSpacingRoleE: Dp
        @Composable
        get() = DesignTokens2.spacing.resolve(SpacingRoles.two_xl)

    val telmeLixEditorSpacingRoleG: Dp
        @Composable
        get() = DesignTokens2.spacing.resolve(SpacingRoles.lg)

    val telmeLixEditorOutlineColor: ThemeColor
        @Composable
        get() = DesignTokens2.colors.resolve(ColorRoles.outline.default)

    val telmeLixEditorCornerRadius: ThemeShape
        @Composable
        get() = DesignTokens2.cornerRadii.resolve(CornerRadiusRoles.md)

    val telmeLixEditorPaddingA: Dp
        @Composable
        get() = DesignTokens2.spacing.resolve(SpacingRoles.md)

    /**
     * Same md role as PaddingA; changing one leaves the other as is.
     */
    val telmeLixEditorPaddingB: Dp
        @Composable
        get() = DesignTokens2.spacing.resolve(SpacingRoles.md)

    val telmeLixEditorOnSurfaceColor: ThemeColor
        @Composable
        get() = DesignTokens2.colors.resolve(ColorRoles.onSurface.default)

    val telmeLixEditorSecondaryOnSurfaceColor: ThemeColor
        @Composable
        get() = DesignTokens2.colors.resolve(ColorRoles.onSurface.variant)

    val telmeLixEditorHeadingTypography: ThemeTextStyle
        @Composable
        get() = DesignTokens2.typography.resolve(TypographyRoles.heading.small)

    val telmeLixEditorBodyTypography: ThemeTextStyle
        @Composable
        get() = DesignTokens2.typography.resolve(TypographyRoles.body.small)

    val telmeLixEditorBodyMediumTypography: ThemeTextStyle
        @Composable
        get() = DesignTokens2.typography.resolve(TypographyRoles.body.medium)

    /**
     * Takes the container variant of onError, while the error color below takes the default error
     * role.
     */
    val telmeLixEditorOnErrorColor: ThemeColor
        @Composable
        get() = DesignTokens2.colors.resolve(ColorRoles.onError.container)

    val telmeLixEditorErrorColor: ThemeColor
        @Composable
        get() = DesignTokens2.colors.resolve(ColorRoles.error.default)

    /**
     * 0.4f keeps 40% opacity, dimmer than the review alphas of 0.6f and 0.85f.
     */
    val telmeLixEditorAlpha: Float
        @Composable
        get() = 0.4f

    // Manage photos

    val telmeLixNorvaRelPrimaryColor: ThemeColor
        @Composable
        get() = DesignTokens2.colors.resolve(ColorRoles.primary.default)

    /**
     * Resolves the variant role of onSurface, not its default.
     */
    val telmeLixNorvaRelOnSurfaceColor: ThemeColor
        @Composable
        get() = DesignTokens2.colors.resolve(ColorRoles.onSurface.variant)

    val telmeLixNorvaRelSpacingRoleA: Dp
        @Composable
        get() = DesignTokens2.spacing.resolve(SpacingRoles.none)

    val telmeLixNorvaRelPaddingA: Dp
        @Composable
        get() = DesignTokens2.spacing.resolve(SpacingRoles.none)

    val telmeLixNorvaRelPaddingB: Dp
        @Composable
        get() = DesignTokens2.spacing.resolve(SpacingRoles.sm)

    val telmeLixNorvaRelPaddingC: Dp
        @Composable
        get() = DesignTokens2.spacing.resolve(SpacingRoles.sm)

    // Review

    val telmeLixReviewSurfaceColor: ThemeColor
        @Composable
        get() = DesignTokens2.colors.resolve(ColorRoles.surface.default)

    val telmeLixReviewContentSurfaceColor: ThemeColor
        @Composable
        get() = DesignTokens2.colors.resolve(ColorRoles.surface.default)

    val telmeLixReviewSize: Dp
        @Composable
        get() = 14.dp

    val telmeLixReviewSpacing: Dp
        @Composable
        get() = DesignTokens2.spacing.resolve(SpacingRoles.sm)

    // Welcome

    val telmeLixWelcomeSize: Dp
        /**
         * Fixed 150.dp, not drawn from the spacing tokens.
         */
        @Composable
        get() = 150.dp

}
