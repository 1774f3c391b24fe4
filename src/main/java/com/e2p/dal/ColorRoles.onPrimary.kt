package com.e2p.dal

object `ColorRoles$onPrimary` {
    /**
     * Typed as ColorRole so callers need not reference nested objects.
     */
    val default: ColorRole = Default
    val container: ColorRole = Container

    object Container : ColorRole

    object Default : ColorRole
}
