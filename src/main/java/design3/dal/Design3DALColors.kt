package design3.dal

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import com.e2p.dal.BaseDALColors
import com.e2p.dal.ColorRoles
import tokens.DesignTokens

/**
 * Maps each ColorRoles slot to a Design3 brush, mostly from DesignTokens.Color and a few from
 * fixed ARGB literals.
 */
object Design3DALColors {

    // Registers the Design3 brush for every color role.
    fun register() {

        // Local instance that is neither stored nor returned, so calling register() twice builds a
        // second, separate one. Each provider is a lambda, so its token is read when the provider
        // runs, not here.
        val colors = BaseDALColors()
        // PRIMARY
        colors.registerOverrideProvider(
            ColorRoles.primary.getDefault()
        ) { DesignTokens.Color.primary.toBrush() }

        // The primary, secondary and tertiary containers all share primaryOverlay.
        colors.registerOverrideProvider(
            ColorRoles.primary.getContainer()
        ) { DesignTokens.Color.primaryOverlay.toBrush() }

        // ON PRIMARY
        colors.registerOverrideProvider(
            ColorRoles.onPrimary.getDefault()
        ) { DesignTokens.Color.onPrimary.toBrush() }

        // Every on-role container below reuses onPrimary, the same as its default.
        colors.registerOverrideProvider(
            ColorRoles.onPrimary.getContainer()
        ) { DesignTokens.Color.onPrimary.toBrush() }

        // SECONDARY
        colors.registerOverrideProvider(
            ColorRoles.secondary.getDefault()
        ) { DesignTokens.Color.primaryDark.toBrush() }

        colors.registerOverrideProvider(
            ColorRoles.secondary.getContainer()
        ) { DesignTokens.Color.primaryOverlay.toBrush() }

        // ON SECONDARY
        colors.registerOverrideProvider(
            ColorRoles.onSecondary.getDefault()
        ) { DesignTokens.Color.onPrimary.toBrush() }

        colors.registerOverrideProvider(
            ColorRoles.onSecondary.getContainer()
        ) { DesignTokens.Color.onPrimary.toBrush() }

        // TERTIARY
        colors.registerOverrideProvider(
            ColorRoles.tertiary.getDefault()
        ) { DesignTokens.Color.primaryTint.toBrush() }

        colors.registerOverrideProvider(
            ColorRoles.tertiary.getContainer()
        ) { DesignTokens.Color.primaryOverlay.toBrush() }

        // ON TERTIARY
        colors.registerOverrideProvider(
            ColorRoles.onTertiary.getDefault()
        ) { DesignTokens.Color.onPrimary.toBrush() }

        colors.registerOverrideProvider(
            ColorRoles.onTertiary.getContainer()
        ) { DesignTokens.Color.onPrimary.toBrush() }

        // SURFACE
        colors.registerOverrideProvider(
            ColorRoles.surface.getDefault()
        ) { DesignTokens.Color.background.toBrush() }

        colors.registerOverrideProvider(
            ColorRoles.surface.getContainer()
        ) { DesignTokens.Color.container.toBrush() }

        // The low container shares background with the surface default.
        colors.registerOverrideProvider(
            ColorRoles.surface.getContainerLow()
        ) { DesignTokens.Color.background.toBrush() }

        colors.registerOverrideProvider(
            ColorRoles.surface.getContainerHigh()
        ) { DesignTokens.Color.Surface.bg.toBrush() }

        // ON SURFACE
        colors.registerOverrideProvider(
            ColorRoles.onSurface.getDefault()
        ) { DesignTokens.Color.OnBackground.primary.toBrush() }

        colors.registerOverrideProvider(
            ColorRoles.onSurface.getVariant()
        ) { DesignTokens.Color.OnBackground.secondary.toBrush() }

        // OUTLINE
        colors.registerOverrideProvider(
            ColorRoles.outline.getDefault()
        ) { DesignTokens.Color.Surface.border.toBrush() }

        // Fixed literal, so it does not follow DesignTokens changes.
        colors.registerOverrideProvider(
            ColorRoles.outline.getVariant()
        ) { SolidColor(Color(0xFFC5C6D0)) }

        // FEATURE
        colors.registerOverrideProvider(
            ColorRoles.feature.getDefault()
        ) { SolidColor(Color(0xFFFFFFFF)) }

        // Same literal as the feature default, so both roles resolve to one color.
        colors.registerOverrideProvider(
            ColorRoles.onFeature.getDefault()
        ) { SolidColor(Color(0xFFFFFFFF)) }

        // ERROR
        colors.registerOverrideProvider(
            ColorRoles.error.getDefault()
        ) { DesignTokens.Color.background.toBrush() }

        // The error container reuses the surface container token.
        colors.registerOverrideProvider(
            ColorRoles.error.getContainer()
        ) { DesignTokens.Color.container.toBrush() }

        // ON ERROR
        colors.registerOverrideProvider(
            ColorRoles.onError.getDefault()
        ) { DesignTokens.Color.error.toBrush() }

        // The on-error container uses errorOnDark, while the on-error default uses error.
        colors.registerOverrideProvider(
            ColorRoles.onError.getContainer()
        ) { DesignTokens.Color.errorOnDark.toBrush() }

        // INVERSE
        colors.registerOverrideProvider(
            ColorRoles.inverse.getSurface()
        ) { DesignTokens.Color.Tooltip.bg.toBrush() }

        colors.registerOverrideProvider(
            ColorRoles.inverse.getOnSurface()
        ) { DesignTokens.Color.Tooltip.fg.toBrush() }

        colors.registerOverrideProvider(
            ColorRoles.inverse.getPrimary()
        ) { DesignTokens.Color.primaryTintLightest.toBrush() }
    }
}
