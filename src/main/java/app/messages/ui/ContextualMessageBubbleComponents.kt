package app.messages.ui

import app.design.DesignTokens
import com.e2p.dal.BaseDALColors
import com.e2p.dal.ColorRole

/**
 * Registers a fallback from one color role to another.
 */
fun registerFallback(role: ColorRole, fallback: ColorRole) {
    registerFallbackDefault(role, fallback)
}

/**
 * Makes [role] resolve to the design token color of [fallback] by default.
 */
fun registerFallbackDefault(role: ColorRole, fallback: ColorRole) {
    // Each call creates a new BaseDALColors instance and registers the provider on it.
    BaseDALColors().registerDefaultProvider(role) {
        // This lookup runs when the provider is invoked, not at registration time.
        DesignTokens.colors.colorFor(fallback)
    }
}
