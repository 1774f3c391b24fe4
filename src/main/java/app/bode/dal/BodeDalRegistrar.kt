/*
 * Configures the DAL design layer: registerAll seeds base color, typography and button defaults,
 * registers the Design3 colors and CustomCredential providers, then adds four button size types
 * and two color overrides built from design tokens. Each provider is a lambda, so its token values
 * are read only when that lambda runs.
 */
package app.bode.dal

import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import button.BaseDALButtons
import button.DALButtonType
import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALTypography
import com.e2p.dal.ButtonTypeRoles
import com.e2p.dal.ColorRoles
import design3.dal.CustomCredential
import design3.dal.Design3DALColors

/**
 * Registers the DAL defaults, then the button size providers, then the
 * error / onError color overrides.
 */
public class BodeDalRegistrar : DalRegistrar {
    /**
     * The seeding and base registrations run first; the button types and the color overrides are
     * registered last, after all of them.
     */
    override fun registerAll() {
        BaseDALColors().seedSemanticDefaultsIfNeeded()
        BaseDALTypography().registerDefaultProviders()
        BaseDALButtons().seedSemanticDefaultsIfNeeded()
        Design3DALColors.registerColors()
        CustomCredential.registerProviders()

        registerButtons()

        overrideColors()
    }

    /**
     * Overrides the error and onError colors with design token values.
     */
    fun overrideColors() {
        // error maps to the error token brush, while onError takes the surface background brush
        // rather than a separate onError token.
        val colors = BaseDALColors()
        colors.registerOverrideProvider(ColorRoles.error.default) {
            DesignTokens.Color.error.brush
        }
        colors.registerOverrideProvider(ColorRoles.onError.default) {
            DesignTokens.Color.Surface.bg.brush
        }
    }

    /**
     * All four sizes share the radius (only the button token's top-start corner), 8dp icon
     * padding, 24dp icon size and the border width; they differ in padding, typography and height.
     */
    fun registerButtons() {
        val type = BaseDALButtons()
        // Button sizes (XS, Small, Medium, Large) by ButtonTypeRoles role
        type.registerTypeProvider(ButtonTypeRoles.xSmall) {
            DALButtonType(
                padding = 8.dp,
                typography = TypographyBodyTokens.xs,
                height = 26.dp,
                radius = DesignTokens.BorderRadius.button.radius.topStart,
                iconPadding = 8.dp,
                iconSize = 24.dp,
                borderWidth = DesignTokens.BorderWidth.borderLook.value
            )
        }

        // Same 8dp padding and 26dp height as xSmall; only the typography changes, from xs to sm.
        type.registerTypeProvider(ButtonTypeRoles.small) {
            DALButtonType(
                padding = 8.dp,
                typography = TypographyBodyTokens.sm,
                height = 26.dp,
                radius = DesignTokens.BorderRadius.button.radius.topStart,
                iconPadding = 8.dp,
                iconSize = 24.dp,
                borderWidth = DesignTokens.BorderWidth.borderLook.value
            )
        }

        // Medium steps up to 16dp padding and 40dp height.
        type.registerTypeProvider(ButtonTypeRoles.medium) {
            DALButtonType(
                padding = 16.dp,
                typography = TypographyBodyTokens.md,
                height = 40.dp,
                radius = DesignTokens.BorderRadius.button.radius.topStart,
                iconPadding = 8.dp,
                iconSize = 24.dp,
                borderWidth = DesignTokens.BorderWidth.borderLook.value
            )
        }

        // Large uses 24dp padding and 52dp height, so padding grows by 8dp per step from small (8,
        // 16, 24).
        type.registerTypeProvider(ButtonTypeRoles.large) {
            DALButtonType(
                padding = 24.dp,
                typography = TypographyBodyTokens.lg,
                height = 52.dp,
                radius = DesignTokens.BorderRadius.button.radius.topStart,
                iconPadding = 8.dp,
                iconSize = 24.dp,
                borderWidth = DesignTokens.BorderWidth.borderLook.value
            )
        }
    }
}
