package com.e2p.dal

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.design.Typography
import kotlin.reflect.KClass

/**
 * Provides the default [TypographyRole] text styles.
 * Custom registrations take precedence over these defaults without replacing them.
 */
open class BaseDALTypography : Typography {

    init {
        registerDefaultProviders()
    }

    companion object {
        private var initialized = false

        private val defaultProviders: MutableMap<KClass<out TypographyRole>, @Composable () -> TextStyle> = mutableMapOf()
        private val customProviders: MutableMap<KClass<out TypographyRole>, @Composable () -> TextStyle> = mutableMapOf()

        /**
         * Clears all registered custom styles.
         */
        fun clearCustomProviders() {
            // Defaults are kept, so affected roles go back to their default style or
            // TextStyle.Default.
            customProviders.clear()
        }
    }

    /**
     * Registers the default text styles once; the registry is shared by all instances.
     */
    fun registerDefaultProviders() {
        // The flag lives in the companion, so only the first instance fills the shared map, and
        // later instances never overwrite a style set through registerDefault.
        if (initialized) return
        initialized = true

        defaultProviders[TypographyRoles.display.Large::class] = { TextStyle(fontSize = 57.sp) }
        defaultProviders[TypographyRoles.display.Medium::class] = { TextStyle(fontSize = 45.sp) }
        defaultProviders[TypographyRoles.display.Small::class] = { TextStyle(fontSize = 48.sp, lineHeight = 44.sp) }

        defaultProviders[TypographyRoles.heading.Large::class] = { TextStyle(fontSize = 36.sp, lineHeight = 44.sp) }
        defaultProviders[TypographyRoles.heading.Medium::class] = { TextStyle(fontSize = 32.sp, lineHeight = 40.sp) }
        defaultProviders[TypographyRoles.heading.Small::class] = { TextStyle(fontSize = 26.sp, lineHeight = 34.sp) }
        defaultProviders[TypographyRoles.heading.XxSmall::class] = { TextStyle(fontSize = 20.sp, lineHeight = 24.sp) }

        defaultProviders[TypographyRoles.body.Large::class] = { TextStyle(fontSize = 18.sp, lineHeight = 24.sp) }
        defaultProviders[TypographyRoles.body.Medium::class] = { TextStyle(fontSize = 16.sp, lineHeight = 24.sp) }
        defaultProviders[TypographyRoles.body.Small::class] = { TextStyle(fontSize = 14.sp, lineHeight = 20.sp) }
        defaultProviders[TypographyRoles.body.XxxxSmallProminent::class] = { TextStyle(fontSize = 10.sp, lineHeight = 12.sp) }

        defaultProviders[TypographyRoles.caption.Default::class] = { TextStyle(fontSize = 12.sp) }
    }

    /**
     * Registers a standard role fallback style.
     */
    open fun registerDefault(role: TypographyRole, provider: @Composable () -> TextStyle) {
        // Entries are keyed by the role's class, so roles of the same class share one entry, and
        // the latest registration applies to every instance.
        defaultProviders[role::class] = provider
    }

    /**
     * Registers a style that takes precedence over the default style of the role's class.
     */
    open fun registerCustom(role: TypographyRole, provider: @Composable () -> TextStyle) {
        customProviders[role::class] = provider
    }

    @Composable
    override fun resolveTypography(role: TypographyRole): TextStyle {
        // Only the runtime class decides the style; the role's property values never change which
        // provider is used.
        val roleClass = role::class

        // 1. Custom role registrations override standards
        val resolvedCustom = customProviders[roleClass]?.invoke()
        // A provider always returns a non-null TextStyle, so this falls through only when no
        // custom provider exists for the class.
        if (resolvedCustom != null) return resolvedCustom

        // 2. Default token registrations
        val resolvedDefault = defaultProviders[roleClass]?.invoke()
        if (resolvedDefault != null) return resolvedDefault

        // 3. Fallback to TextStyle.Default
        return TextStyle.Default
    }
}
