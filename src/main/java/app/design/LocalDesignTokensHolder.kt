/*
 * Composition local for the design tokens; when no provider is set, readers get a
 * DefaultDesignTokens instance.
 */
package app.design

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalDesignTokensHolder: ProvidableCompositionLocal<DesignTokens> =
    staticCompositionLocalOf { createDefaultTokens() }

private fun createDefaultTokens(): DesignTokens = DefaultDesignTokens()
