package app.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.e2p.dal.BorderRole
import com.e2p.dal.BorderRoles
import com.e2p.dal.ColorRoles
import kotlin.reflect.KClass
import styling.DALBorder

/**
 * Default [Border] values for every semantic [BorderRole].
 *
 * Providers are keyed by the role's KClass and shared by all instances.
 * [overrideProviders] is checked first, then the seeded defaults,
 * then a 1 dp outline border.
 */
open class BaseBorders : BorderTokens {

    /**
     * Shared by every instance, so providers registered on one instance are seen by all.
     */
    companion object {
        private var seeded = false
        private val borderProviders: MutableMap<KClass<out BorderRole>, @Composable () -> DALBorder> = mutableMapOf()
        private val overrideProviders: MutableMap<KClass<out BorderRole>, @Composable () -> DALBorder?> = mutableMapOf()
    }

    init {
        // Seeds only on the first instance; later instances reuse the shared maps.
        seedSemanticDefaults()
    }

    // ── Provider maps ────────────────────────────────────────────────────────

    fun seedSemanticDefaults() {
        // Keeps a later instance from overwriting borders replaced through registerProvider.
        if (seeded) return
        // The provider lambdas read AppTheme2.colors when invoked, so border colors follow the
        // current theme.
        seeded = true
        // Outline — 1 dp in the default outline color.
        borderProviders[BorderRoles.Outline::class] = {
            DALBorder(
                brush = AppTheme2.colors.colorFor(ColorRoles.outline.Default),
                width = 1.dp,
            )
        }
        // Outline variant — 1 dp in the variant outline color.
        borderProviders[BorderRoles.OutlineVariant::class] = {
            DALBorder(
                brush = AppTheme2.colors.colorFor(ColorRoles.outline.Variant),
                width = 1.dp,
            )
        }
        // Divider — 0.5 dp in the variant outline color.
        borderProviders[BorderRoles.Divider::class] = {
            DALBorder(
                brush = AppTheme2.colors.colorFor(ColorRoles.outline.Variant),
                width = 0.5.dp,
            )
        }
    }

    // ── Registration ─────────────────────────────────────────────────────────

    open fun registerProvider(role: BorderRole, border: @Composable () -> DALBorder) {
        // Replaces any seeded or earlier provider for the same role class.
        borderProviders[role::class] = border
    }

    // ── BorderTokens ────────────────────────────────────────────────────────────────────

    @Composable
    override fun borderFor(role: BorderRole): DALBorder {
        // Lookup uses the runtime class, so distinct role objects of the same class share one
        // provider.
        val type = role::class
        // An override returning null falls through to the registered provider, then to a 1 dp
        // default-outline border.
        return overrideProviders[type]?.invoke()
            ?: borderProviders[type]?.invoke()
            ?: DALBorder(AppTheme2.colors.colorFor(ColorRoles.outline.Default), 1.dp)
    }
}
