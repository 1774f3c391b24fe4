/*
 * Assigns a brush provider to every color role slot on a BaseDALColors instance created inside
 * registerColors, with one registerOverrideProvider call per slot. Most providers turn a
 * DesignTokens.Color token into a brush with toBrush, while outline variant, feature and onFeature
 * use fixed SolidColor literals. Each provider is a lambda, so its token is read when the provider
 * runs, not at registration. Many roles share a token, so changing one token moves several roles
 * together.
 */
package design3.dal

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import com.e2p.dal.BaseDALColors
import com.e2p.dal.ColorRoles
import app.design.tokens.DesignTokens

/**
 * Maps each ColorRoles slot to a Design3 brush, mostly from DesignTokens.Color and a few from
 * fixed ARGB literals.
 */
object Design3DALColors {

    // Registers the Design3 brush for every color role.
    fun registerColors() {

        // All registrations below go to this one local instance, which is created fresh on every
        // call.
        val colors = BaseDALColors()
        // PRIMARY
        colors.registerOverrideProvider(
            ColorRoles.primary.default
        ) { DesignTokens.Color.primary.toBrush() }

        // primaryOverlay also backs the secondary and tertiary containers, so editing it changes
        // all three container roles.
        colors.registerOverrideProvider(
            ColorRoles.primary.container
        ) { DesignTokens.Color.primaryOverlay.toBrush() }

        // ON PRIMARY
        colors.registerOverrideProvider(
            ColorRoles.onPrimary.default
        ) { DesignTokens.Color.onPrimary.toBrush() }

        // onPrimary fills both the default and container slots of onPrimary, onSecondary and
        // onTertiary, six slots in all.
        colors.registerOverrideProvider(
            ColorRoles.onPrimary.container
        ) { DesignTokens.Color.onPrimary.toBrush() }

        // SECONDARY
        colors.registerOverrideProvider(
            ColorRoles.secondary.default
        ) { DesignTokens.Color.primaryDark.toBrush() }

        // Secondary takes the primaryDark token from the primary palette instead of a separate
        // secondary token.
        colors.registerOverrideProvider(
            ColorRoles.secondary.container
        ) { DesignTokens.Color.primaryOverlay.toBrush() }

        // ON SECONDARY
        colors.registerOverrideProvider(
            ColorRoles.onSecondary.default
        ) { DesignTokens.Color.onPrimary.toBrush() }

        colors.registerOverrideProvider(
            ColorRoles.onSecondary.container
        ) { DesignTokens.Color.onPrimary.toBrush() }

        // TERTIARY
        colors.registerOverrideProvider(
            ColorRoles.tertiary.default
        ) { DesignTokens.Color.primaryTint.toBrush() }

        colors.registerOverrideProvider(
            ColorRoles.tertiary.container
        ) { DesignTokens.Color.primaryOverlay.toBrush() }

        // ON TERTIARY
        colors.registerOverrideProvider(
            ColorRoles.onTertiary.default
        ) { DesignTokens.Color.onPrimary.toBrush() }

        colors.registerOverrideProvider(
            ColorRoles.onTertiary.container
        ) { DesignTokens.Color.onPrimary.toBrush() }

        // SURFACE
        colors.registerOverrideProvider(
            ColorRoles.surface.default
        ) { DesignTokens.Color.background.toBrush() }

        // Only this slot uses the container token among the surface roles; error.container uses it
        // too.
        colors.registerOverrideProvider(
            ColorRoles.surface.container
        ) { DesignTokens.Color.container.toBrush() }

        // containerLow reuses background, so it renders the same as surface.default.
        colors.registerOverrideProvider(
            ColorRoles.surface.containerLow
        ) { DesignTokens.Color.background.toBrush() }

        // containerHigh comes from the nested Surface token group, not from the top-level Color
        // tokens.
        colors.registerOverrideProvider(
            ColorRoles.surface.containerHigh
        ) { DesignTokens.Color.Surface.bg.toBrush() }

        // ON SURFACE
        colors.registerOverrideProvider(
            ColorRoles.onSurface.default
        ) { DesignTokens.Color.OnBackground.primary.toBrush() }

        colors.registerOverrideProvider(
            ColorRoles.onSurface.variant
        ) { DesignTokens.Color.OnBackground.secondary.toBrush() }

        // OUTLINE
        colors.registerOverrideProvider(
            ColorRoles.outline.default
        ) { DesignTokens.Color.Surface.border.toBrush() }

        // Unlike outline.default, this slot is a fixed literal and does not follow token changes.
        colors.registerOverrideProvider(
            ColorRoles.outline.variant
        ) { SolidColor(Color(0xFFC5C6D0)) }

        // FEATURE
        colors.registerOverrideProvider(
            ColorRoles.feature.default
        ) { SolidColor(Color(0xFFFFFFFF)) }

        // feature and onFeature resolve to the same literal value.
        colors.registerOverrideProvider(
            ColorRoles.onFeature.default
        ) { SolidColor(Color(0xFFFFFFFF)) }

        // ERROR
        colors.registerOverrideProvider(
            ColorRoles.error.default
        ) { DesignTokens.Color.background.toBrush() }

        // error.default and error.container mirror surface.default and surface.container, so they
        // change with those tokens.
        colors.registerOverrideProvider(
            ColorRoles.error.container
        ) { DesignTokens.Color.container.toBrush() }

        // ON ERROR
        colors.registerOverrideProvider(
            ColorRoles.onError.default
        ) { DesignTokens.Color.error.toBrush() }

        // The container slot uses the errorOnDark variant, while onError.default uses the plain
        // error token.
        colors.registerOverrideProvider(
            ColorRoles.onError.container
        ) { DesignTokens.Color.errorOnDark.toBrush() }

        // INVERSE
        colors.registerOverrideProvider(
            ColorRoles.inverse.surface
        ) { DesignTokens.Color.Tooltip.bg.toBrush() }

        // Inverse surface and onSurface come from the Tooltip token group as its bg and fg pair.
        colors.registerOverrideProvider(
            ColorRoles.inverse.onSurface
        ) { DesignTokens.Color.Tooltip.fg.toBrush() }

        colors.registerOverrideProvider(
            ColorRoles.inverse.primary
        ) { DesignTokens.Color.primaryTintLightest.toBrush() }
    }
}
