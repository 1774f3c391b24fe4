/*
 * Maps corner-radius roles to Compose shapes through two maps held in the companion object, so
 * every instance reads and writes the same entries. The first instance constructed fills the
 * provider map with fixed defaults, and registerProvider can then replace any entry. resolveRadius
 * looks a role up by its runtime class, checks the override map before the provider map, and falls
 * back to a circle.
 */
package com.e2p.dal

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.design.CornerRadii
import kotlin.reflect.KClass

class BaseDALCornerRadii : CornerRadii {

    init {
        seedSemanticDefaultsIfNeeded()
    }

    /**
     * The key is the role's class, so registering replaces the existing default for that class in
     * every instance.
     */
    fun registerProvider(role: CornerRadiusRole, provider: @Composable () -> CornerBasedShape) {
        providers[role::class] = provider
    }

    override val lg: CornerBasedShape
        @Composable
        get() = super.lg

    override val md: CornerBasedShape
        @Composable
        get() = super.md

    override val xl: CornerBasedShape
        @Composable
        get() = super.xl

    @Composable
    override fun resolveRadius(role: CornerRadiusRole): CornerBasedShape {
        // Keying by class means any two role objects of the same class resolve to the same shape,
        // and a class with no entry yields CircleShape.
        val key: KClass<out CornerRadiusRole> = role::class
        // Overrides take precedence over the seeded or registered providers.
        return overrides[key]?.invoke()
            ?: providers[key]?.invoke()
            ?: CircleShape
    }

    override val full: CornerBasedShape
        @Composable
        get() = super.full

    private fun seedSemanticDefaultsIfNeeded() {
        // The flag lives in the companion, so only the first instance seeds, and later instances
        // keep any providers registered since then.
        if (seeded) return
        seeded = true

        providers[CornerRadiusRoles.None::class] = { RoundedCornerShape(0.dp) }
        providers[CornerRadiusRoles.XS::class] = { RoundedCornerShape(4.dp) }
        providers[CornerRadiusRoles.SM::class] = { RoundedCornerShape(8.dp) }
        providers[CornerRadiusRoles.MD::class] = { RoundedCornerShape(12.dp) }
        providers[CornerRadiusRoles.LG::class] = { RoundedCornerShape(16.dp) }
        providers[CornerRadiusRoles.LGIncreased::class] = { RoundedCornerShape(20.dp) }
        providers[CornerRadiusRoles.XL::class] = { RoundedCornerShape(28.dp) }
        providers[CornerRadiusRoles.XLIncreased::class] = { RoundedCornerShape(32.dp) }
        providers[CornerRadiusRoles.XXL::class] = { RoundedCornerShape(48.dp) }
        // This overload takes a percentage of the shape's size rather than a dp value.
        providers[CornerRadiusRoles.Full::class] = { RoundedCornerShape(100) }
    }

    companion object {
        private var seeded: Boolean = false

        private val providers = mutableMapOf<KClass<out CornerRadiusRole>, @Composable () -> CornerBasedShape>()
        private val overrides: MutableMap<KClass<out CornerRadiusRole>, @Composable () -> CornerBasedShape> = mutableMapOf()
    }
}
