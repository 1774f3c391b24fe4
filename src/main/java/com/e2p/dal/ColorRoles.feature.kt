package com.e2p.dal

/**
 * Feature semantic role entry point.
 */
object `ColorRoles$feature` {
    /**
     * Singleton role; compared by identity, typed as ColorRole for callers.
     */
    val default: ColorRole = Default

    object Default : ColorRole
}
