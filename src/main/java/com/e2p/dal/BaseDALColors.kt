package com.e2p.dal

import app.design.ColorTokens
import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Base DAL implementation of ColorTokens.
 *
 * This implementation uses a dual-provider approach:
 * 1. Default Provider: Provides base DAL defaults for the core roles
 * 2. Override Provider: Allows specific roles to be overridden via registration
 *
 * RESPONSIBILITY:
 * - Provide default colors from base DAL for the core roles
 * - Allow specific roles to be overridden independently via registration
 * - Fall back to default provider if override is not registered
 *
 * ARCHITECTURE:
 * - Each role can have its own provider registered
 * - Default provider provides values for the core roles automatically
 */
open class BaseDALColors : ColorTokens {

    /**
     * Both registries live in the companion object, so a provider registered through any instance
     * applies to every instance.
     */
    companion object {
        // Default Provider Registry: Provides defaults for the core roles
        private val defaultProviders = mutableMapOf<KClass<*>, @Composable () -> Brush?>()

        // Override Provider Registry: Allows overriding specific roles
        private val overrideProviders = mutableMapOf<KClass<*>, @Composable () -> Brush?>()

        // Flag to track if default providers have been seeded
        private var seeded: Boolean = false

        /**
         * Clears all override providers.
         */
        fun clearOverrideProviders() {
            // Only overrides are dropped; defaults, including ones replaced through
            // registerDefaultProvider, stay as they are.
            overrideProviders.clear()
        }
    }

    /**
     * Seeding runs at most once per process, so later instances do not overwrite defaults already
     * replaced through registerDefaultProvider.
     */
    init {
        // Seed default providers if not already done
        seedSemanticDefaultsIfNeeded()
    }

    /**
     * Providers are keyed by the role's runtime class, so every role value of the same class
     * resolves to the same provider.
     */
    @Composable
    override fun colorFor(role: ColorRole): Brush {
        // First try override provider (takes priority)
        val overrideProvider = overrideProviders[role::class]
        if (overrideProvider != null) {
            // The provider runs inside this composable call each time the role is resolved, so it
            // may read composition state.
            val overrideColor = overrideProvider()
            // A null from an override is not final: resolution falls through to the default
            // provider.
            if (overrideColor != null) {
                return overrideColor
            }
        }

        // Fall back to default provider
        val defaultProvider = defaultProviders[role::class]
        if (defaultProvider != null) {
            // A null here falls through to the fallback below, so invoke never returns null.
            val defaultColor = defaultProvider()
            if (defaultColor != null) {
                return defaultColor
            }
        }

        // Fallback when no provider yields a color for the role
        return SolidColor(Color.Transparent)
    }

    /**
     * Seed default providers for all core roles.
     * Called automatically during initialization if not already seeded.
     */
    fun seedSemanticDefaultsIfNeeded() {
        if (seeded) return
        // The flag is set before the maps are filled, so a second call made during seeding returns
        // at once.
        seeded = true

        // Seed default providers for all core roles
        defaultProviders[ColorRoles.primary.Default::class] = { SolidColor(Color(0xFF0066FF)) }
        defaultProviders[ColorRoles.primary.Container::class] = { SolidColor(Color(0xFFDAE1FF)) }
        defaultProviders[ColorRoles.onPrimary.Default::class] = { SolidColor(Color(0xFFFFFFFF)) }
        defaultProviders[ColorRoles.onPrimary.Container::class] = { SolidColor(Color(0xFF314578)) }

        defaultProviders[ColorRoles.secondary.Default::class] = { SolidColor(Color(0xFF00DCCD)) }
        defaultProviders[ColorRoles.secondary.Container::class] = { SolidColor(Color(0xFFB4FFF5)) }
        defaultProviders[ColorRoles.onSecondary.Default::class] = { SolidColor(Color(0xFFFFFFFF)) }
        defaultProviders[ColorRoles.onSecondary.Container::class] = { SolidColor(Color(0xFF00504A)) }

        defaultProviders[ColorRoles.tertiary.Default::class] = { SolidColor(Color(0xFF1E1132)) }
        defaultProviders[ColorRoles.tertiary.Container::class] = { SolidColor(Color(0xFFECDCFF)) }
        defaultProviders[ColorRoles.onTertiary.Default::class] = { SolidColor(Color(0xFFFFFFFF)) }
        defaultProviders[ColorRoles.onTertiary.Container::class] = { SolidColor(Color(0xFF513C73)) }

        defaultProviders[ColorRoles.surface.Default::class] = { SolidColor(Color(0xFFFAF8FF)) }
        defaultProviders[ColorRoles.surface.Container::class] = { SolidColor(Color(0xFFEEEDF4)) }
        defaultProviders[ColorRoles.surface.ContainerLow::class] = { SolidColor(Color(0xFFF4F3FA)) }
        defaultProviders[ColorRoles.surface.ContainerHigh::class] = { SolidColor(Color(0xFFE8E7EF)) }

        defaultProviders[ColorRoles.onSurface.Default::class] = { SolidColor(Color(0xFF1A1B21)) }
        defaultProviders[ColorRoles.onSurface.Variant::class] = { SolidColor(Color(0xFF45464F)) }

        defaultProviders[ColorRoles.outline.Default::class] = { SolidColor(Color(0xFF757680)) }
        defaultProviders[ColorRoles.outline.Variant::class] = { SolidColor(Color(0xFFC5C6D0)) }

        defaultProviders[ColorRoles.feature.Default::class] = { SolidColor(Color(0xFFFFFFFF)) }
        defaultProviders[ColorRoles.onFeature.Default::class] = { SolidColor(Color(0xFFFFFFFF)) }

        defaultProviders[ColorRoles.error.Default::class] = { SolidColor(Color(0xFFFF750F)) }
        defaultProviders[ColorRoles.error.Container::class] = { SolidColor(Color(0xFFFFDBCA)) }
        defaultProviders[ColorRoles.onError.Default::class] = { SolidColor(Color(0xFFFFFFFF)) }
        defaultProviders[ColorRoles.onError.Container::class] = { SolidColor(Color(0xFF703715)) }

        defaultProviders[ColorRoles.inverse.Surface::class] = { SolidColor(Color(0xFF2F3036)) }
        defaultProviders[ColorRoles.inverse.OnSurface::class] = { SolidColor(Color(0xFFF1F0F7)) }
        defaultProviders[ColorRoles.inverse.Primary::class] = { SolidColor(Color(0xFFB3C5FF)) }
    }

    /**
     * Registers a custom default provider for a specific role.
     * This allows extending or customizing defaults for specific roles.
     */
    open fun registerDefaultProvider(role: ColorRole, provider: @Composable () -> Brush?) {
        // This replaces any seeded default for the same role class; overrides still take priority.
        defaultProviders[role::class] = provider
    }

    /**
     * Registers an override provider for a specific role.
     * This overrides the default provider for that role.
     */
    open fun registerOverrideProvider(role: ColorRole, provider: @Composable () -> Brush?) {
        // A later registration for the same role class replaces the earlier one.
        overrideProviders[role::class] = provider
    }
}
