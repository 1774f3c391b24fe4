/*
 * Holds composable shadow providers for elevation roles Level0 through Level5, keyed by the role's
 * class in companion maps so every instance shares them. Construction seeds the defaults once,
 * guarded by a shared flag, and registerProvider replaces the entry for a role's class.
 */
package app.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.e2p.dal.ElevationRole
import com.e2p.dal.ElevationRoles
import kotlin.reflect.KClass
import styling.DALShadow

/**
 * Default [Shadow] elevations for every semantic [ElevationRole].
 *
 * Providers are keyed by the role's KClass and shared by all instances;
 * the defaults are seeded once.
 */
open class BaseShadows {

    /**
     * Companion state: seeded stays true after the first instance, so later instances neither
     * reseed nor undo registered providers.
     */
    companion object {
        private var seeded = false
        private val semanticProviders: MutableMap<KClass<out ElevationRole>, @Composable () -> DALShadow> = mutableMapOf()
        private val overrideProviders: MutableMap<KClass<out ElevationRole>, @Composable () -> DALShadow?> = mutableMapOf()
    }

    init {
        seedSemanticDefaults()
    }

    // ── Provider maps ─────────────────────────────────────────────────────────

    fun seedSemanticDefaults() {
        // Without this guard, each new instance would overwrite providers replaced through
        // registerProvider with the defaults.
        if (seeded) return
        seeded = true
        // Level0 — no shadow.
        semanticProviders[ElevationRoles.Level0::class] = {
            DALShadow(color = Color.Transparent, radius = 0f)
        }
        // Higher levels pass larger second and fourth arguments with the same color.
        semanticProviders[ElevationRoles.Level1::class] = {
            DALShadow(Color(0x33000000), 3f, 0f, 1f)
        }
        semanticProviders[ElevationRoles.Level2::class] = {
            DALShadow(Color(0x33000000), 6f, 0f, 2f)
        }
        semanticProviders[ElevationRoles.Level3::class] = {
            DALShadow(Color(0x33000000), 8f, 0f, 4f)
        }
        semanticProviders[ElevationRoles.Level4::class] = {
            DALShadow(Color(0x33000000), 10f, 0f, 6f)
        }
        semanticProviders[ElevationRoles.Level5::class] = {
            DALShadow(Color(0x33000000), 14f, 0f, 8f)
        }
    }

    // ── Registration ──────────────────────────────────────────────────────────

    open fun registerProvider(role: ElevationRole, shadow: @Composable () -> DALShadow) {
        // Keyed by class, so every role instance of one class shares an entry and the last
        // registration wins.
        semanticProviders[role::class] = shadow
    }
}
