/*
 * Resolves a state role to a Float through composable providers keyed by the role's class:
 * override map first, then default map, then 1. Both maps and the seeded flag sit in a private
 * companion, so all instances and subclasses share one registry.
 */
package app.design

import com.e2p.dal.StateRole
import com.e2p.dal.StateRoles
import androidx.compose.runtime.Composable
import kotlin.reflect.KClass

/**
 * State resolution using mutable role->provider registries.
 * Override providers win over default ones; 1 is returned when neither is registered.
 */
open class BaseDalState : StateValues {
    private companion object {
        val defaultProviders: MutableMap<KClass<out StateRole>, @Composable (() -> Float)> = mutableMapOf()
        val overrideProviders: MutableMap<KClass<out StateRole>, @Composable (() -> Float)> = mutableMapOf()
        var seeded: Boolean = false
    }

    init {
        seedDefaultsIfNeeded()
    }

    @Composable
    override fun resolveState(role: StateRole): Float {
        // Keying on the class means every role instance of the same class maps to one provider.
        val key = role::class
        return overrideProviders[key]?.invoke()
            ?: defaultProviders[key]?.invoke()
            ?: 1f
    }

    fun seedDefaultsIfNeeded() {
        // Seeding runs only once, so defaults registered later survive the init of further
        // instances.
        if (seeded) return
        seeded = true
        defaultProviders[StateRoles.Default::class] = { 1f }
        defaultProviders[StateRoles.Disabled::class] = { 0.38f }
    }

    open fun registerDefaultProvider(role: StateRole, provider: @Composable () -> Float) {
        val key = role::class
        defaultProviders[key] = provider
    }

    open fun registerOverrideProvider(role: StateRole, provider: @Composable () -> Float) {
        val key = role::class
        overrideProviders[key] = provider
    }
}
