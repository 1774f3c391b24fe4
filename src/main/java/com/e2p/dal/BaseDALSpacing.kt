/*
 * Maps spacing roles to dp amounts and returns them as plain Float values. The provider and
 * override maps sit in the companion object, so all instances share them, and the first instance
 * seeds the providers with fixed defaults. registerProvider replaces a provider. registerOverride
 * adds an entry that resolveSpacing checks first, before the provider map and then a zero
 * fallback.
 */
package com.e2p.dal

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.Spacing
import kotlin.reflect.KClass

class BaseDALSpacing : Spacing {

    init {
        seedSemanticDefaultsIfNeeded()
    }

    fun registerProvider(role: SpacingRole, provider: @Composable () -> Dp) {
        providers[role::class] = provider
    }

    /**
     * For the same role class an override wins over a provider, so a default can be shadowed
     * without being removed.
     */
    fun registerOverride(role: SpacingRole, provider: @Composable () -> Dp) {
        overrides[role::class] = provider
    }

    override val lg: Float
        @Composable
        get() = super.lg

    override val md: Float
        @Composable
        get() = super.md

    override val xl: Float
        @Composable
        get() = super.xl

    override val _2xl: Float
        @Composable
        get() = super._2xl

    override val sm: Float
        @Composable
        get() = super.sm

    @Composable
    override fun resolveSpacing(role: SpacingRole): Float {
        val key: KClass<out SpacingRole> = role::class
        // Overrides take precedence over the seeded or registered providers.
        val dpValue: Dp = overrides[key]?.invoke()
            ?: providers[key]?.invoke()
            ?: 0.dp
        // Only the number is returned: SM resolves to 8.dp and yields 8f, and a role with no entry
        // yields 0f.
        return dpValue.value
    }

    override val xs: Float
        @Composable
        get() = super.xs

    override val _3xl: Float
        @Composable
        get() = super._3xl

    private fun seedSemanticDefaultsIfNeeded() {
        // Seeding runs only for the first instance because the flag is shared, so later instances
        // leave registered providers intact.
        if (seeded) return
        seeded = true

        providers[SpacingRoles.XXS::class] = { 2.dp }
        providers[SpacingRoles.XS::class] = { 4.dp }
        providers[SpacingRoles.SM::class] = { 8.dp }
        providers[SpacingRoles.MD::class] = { 12.dp }
        providers[SpacingRoles.LG::class] = { 16.dp }
        providers[SpacingRoles.XL::class] = { 20.dp }
        providers[SpacingRoles.TwoXL::class] = { 24.dp }
        providers[SpacingRoles.ThreeXL::class] = { 32.dp }
        providers[SpacingRoles.FourXL::class] = { 48.dp }
    }

    companion object {
        private var seeded: Boolean = false

        private val providers = mutableMapOf<KClass<out SpacingRole>, @Composable () -> Dp>()
        private val overrides: MutableMap<KClass<out SpacingRole>, @Composable () -> Dp> = mutableMapOf()
    }
}
