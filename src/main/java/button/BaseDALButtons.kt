/*
 * Resolves button sizing and color styles from role objects by looking up composable provider
 * lambdas keyed by each role's runtime class. Each lookup tries registered overrides first, then
 * built-in defaults, then a plain fallback. The first instance constructed seeds the built-in
 * defaults. All provider maps live in the companion object, so every instance and subclass shares
 * them, and registering through one instance changes resolution for all. Providers are composable
 * lambdas, so they run only when resolveType or resolvePalette is called during composition.
 */
package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.design.DesignTokens
import com.e2p.dal.BaseDALCornerRadii
import com.e2p.dal.ButtonColorPaletteRole
import com.e2p.dal.ButtonColorPaletteRoles
import com.e2p.dal.ButtonTypeRole
import com.e2p.dal.ButtonTypeRoles
import com.e2p.dal.ColorRoles
import com.e2p.dal.CornerRadiusRoles
import com.e2p.dal.TypographyRoles
import kotlin.reflect.KClass

open class BaseDALButtons : ButtonStyles {

    companion object {
        // Built-in defaults are registered only once per process.
        private var seeded = false

        /**
         * Keyed by KClass, so all instances of one role class share a single entry and cannot hold
         * separate providers.
         */
        private val defaultPaletteProviders: MutableMap<KClass<*>, @Composable () -> DALButtonColorPalette> = mutableMapOf()
        /**
         * The override maps; clearProviders empties these two while the default maps stay filled.
         */
        private val paletteProviders: MutableMap<KClass<*>, @Composable () -> DALButtonColorPalette> = mutableMapOf()
        private val defaultTypeProviders: MutableMap<KClass<*>, @Composable () -> DALButtonType> = mutableMapOf()
        private val typeProviders: MutableMap<KClass<*>, @Composable () -> DALButtonType> = mutableMapOf()

        /**
         * Removes only registered overrides, and the seeded flag stays set, so afterwards every
         * role resolves to its built-in default or the fallback.
         */
        fun clearProviders() {
            paletteProviders.clear()
            typeProviders.clear()
        }

        /**
         * Pressed changes only the foreground, to the onPrimary container. Disabled moves
         * background and border to the primary container, while the foreground keeps the onPrimary
         * default.
         */
        @Composable
        private fun primaryPalette(): DALButtonColorPalette {
            val tokens = DesignTokens
            val onPrimary = ColorRoles.onPrimary
            val primary = ColorRoles.primary
            return DALButtonColorPalette(
                foreground = DALButtonColors(
                    default = tokens.colors.resolve(onPrimary.default),
                    pressed = tokens.colors.resolve(onPrimary.container),
                    disabled = tokens.colors.resolve(onPrimary.default),
                ),
                background = DALButtonColors(
                    default = tokens.colors.resolve(primary.default),
                    pressed = tokens.colors.resolve(primary.default),
                    disabled = tokens.colors.resolve(primary.container),
                ),
                border = DALButtonColors(
                    default = tokens.colors.resolve(primary.default),
                    pressed = tokens.colors.resolve(primary.default),
                    disabled = tokens.colors.resolve(primary.container),
                ),
            )
        }

        /**
         * Every state resolves to the same color within each layer, so pressed and disabled look
         * like default. The border uses the background color.
         */
        @Composable
        private fun tonalPalette(): DALButtonColorPalette {
            val tokens = DesignTokens
            val onSurface = ColorRoles.onSurface
            val surface = ColorRoles.surface
            return DALButtonColorPalette(
                foreground = DALButtonColors(
                    default = tokens.colors.resolve(onSurface.default),
                    pressed = tokens.colors.resolve(onSurface.default),
                    disabled = tokens.colors.resolve(onSurface.default),
                ),
                background = DALButtonColors(
                    default = tokens.colors.resolve(surface.containerHigh),
                    pressed = tokens.colors.resolve(surface.containerHigh),
                    disabled = tokens.colors.resolve(surface.containerHigh),
                ),
                border = DALButtonColors(
                    default = tokens.colors.resolve(surface.containerHigh),
                    pressed = tokens.colors.resolve(surface.containerHigh),
                    disabled = tokens.colors.resolve(surface.containerHigh),
                ),
            )
        }

        /**
         * Reads only the topStart corner of the resolved lg corner shape as the single radius
         * value.
         */
        @Composable
        private fun largeButtonType(): DALButtonType {
            val tokens = DesignTokens
            return DALButtonType(
                height = 48.dp,
                typography = tokens.typography.resolve(TypographyRoles.body.large).copy(fontWeight = FontWeight.Bold),
                radius = tokens.cornerRadii.resolveRadius(CornerRadiusRoles.lg).topStart,
                padding = 12.dp,
                iconPadding = 8.dp,
                iconSize = 24.dp,
                borderWidth = 4.dp,
            )
        }

        /**
         * Differs from large in height (24 vs 48dp), medium body typography, md radius, padding (8
         * vs 12dp) and border width (2 vs 4dp); icon padding and icon size stay the same.
         */
        @Composable
        private fun mediumButtonType(): DALButtonType {
            val tokens = DesignTokens
            return DALButtonType(
                height = 24.dp,
                typography = tokens.typography.resolve(TypographyRoles.body.medium).copy(fontWeight = FontWeight.Bold),
                radius = tokens.cornerRadii.resolveRadius(CornerRadiusRoles.md).topStart,
                padding = 8.dp,
                iconPadding = 8.dp,
                iconSize = 24.dp,
                borderWidth = 2.dp,
            )
        }

        /**
         * Same as medium except for a 16dp height, small body typography and the sm radius.
         */
        @Composable
        private fun smallButtonType(): DALButtonType {
            val tokens = DesignTokens
            return DALButtonType(
                height = 16.dp,
                typography = tokens.typography.resolve(TypographyRoles.body.small).copy(fontWeight = FontWeight.Bold),
                radius = tokens.cornerRadii.resolveRadius(CornerRadiusRoles.sm).topStart,
                padding = 8.dp,
                iconPadding = 8.dp,
                iconSize = 24.dp,
                borderWidth = 2.dp,
            )
        }

        /**
         * Shares small's typography, radius and paddings; only the height (12dp) and border width
         * (1dp) differ.
         */
        @Composable
        private fun xSmallButtonType(): DALButtonType {
            val tokens = DesignTokens
            return DALButtonType(
                height = 12.dp,
                typography = tokens.typography.resolve(TypographyRoles.body.small).copy(fontWeight = FontWeight.Bold),
                radius = tokens.cornerRadii.resolveRadius(CornerRadiusRoles.sm).topStart,
                padding = 8.dp,
                iconPadding = 8.dp,
                iconSize = 24.dp,
                borderWidth = 1.dp,
            )
        }
    }

    /**
     * Every construction calls the seeding, but the companion flag means only the first one fills
     * the default maps.
     */
    init {
        seedSemanticDefaultsIfNeeded()
    }

    // Registered overrides win over the seeded defaults; the fallback is used when neither exists.
    @Composable
    override fun resolveType(buttonType: ButtonTypeRole): DALButtonType {
        // Example: Large with an override registered uses that override; Large without one uses
        // largeButtonType(); a role class in neither map gets fallbackType().
        val provider = typeProviders[buttonType::class] ?: defaultTypeProviders[buttonType::class]
        return provider?.invoke() ?: fallbackType()
    }

    @Composable
    override fun resolvePalette(buttonPalette: ButtonColorPaletteRole): DALButtonColorPalette {
        // Same precedence as resolveType: override map first, then the seeded Primary or Tonal
        // default, then fallbackPalette.
        val provider = paletteProviders[buttonPalette::class] ?: defaultPaletteProviders[buttonPalette::class]
        return provider?.invoke() ?: fallbackPalette()
    }

    /**
     * Uses one transparent brush for every state of foreground, background and border, so an
     * unmatched palette role draws nothing visible.
     */
    @Composable
    fun fallbackPalette(): DALButtonColorPalette {
        val brush = SolidColor(Color.Transparent)
        val background = DALButtonColors(brush, brush, brush)
        return DALButtonColorPalette(background, background, background)
    }

    /**
     * Built from TextStyle.Default and the md radius of a freshly created BaseDALCornerRadii, so
     * unlike the seeded types it does not read DesignTokens.
     */
    @Composable
    fun fallbackType(): DALButtonType {
        return DALButtonType(
            height = 24.dp,
            typography = TextStyle.Default,
            radius = BaseDALCornerRadii().md.topStart,
            padding = 8.dp,
            iconPadding = 8.dp,
            iconSize = 24.dp,
            borderWidth = 1.dp,
        )
    }

    /**
     * Sets the flag before filling the maps. Later calls return at once, and because the maps live
     * in the companion, these entries persist for the rest of the process.
     */
    fun seedSemanticDefaultsIfNeeded() {
        if (seeded) return
        seeded = true
        defaultPaletteProviders[ButtonColorPaletteRoles.Primary::class] = { primaryPalette() }
        defaultPaletteProviders[ButtonColorPaletteRoles.Tonal::class] = { tonalPalette() }
        defaultTypeProviders[ButtonTypeRoles.Large::class] = { largeButtonType() }
        defaultTypeProviders[ButtonTypeRoles.Medium::class] = { mediumButtonType() }
        defaultTypeProviders[ButtonTypeRoles.Small::class] = { smallButtonType() }
        defaultTypeProviders[ButtonTypeRoles.XSmall::class] = { xSmallButtonType() }
    }

    /**
     * Replaces any earlier override for the same role class. The new provider takes precedence
     * over the seeded default on the next resolveType call.
     */
    open fun registerTypeProvider(role: ButtonTypeRole, provider: @Composable () -> DALButtonType) {
        typeProviders[role::class] = provider
    }
}
