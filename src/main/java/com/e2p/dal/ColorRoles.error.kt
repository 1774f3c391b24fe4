package com.e2p.dal

object `ColorRoles$error` {
    /**
     * Typed as ColorRole so callers depend only on the interface.
     */
    val default: ColorRole = Default
    val container: ColorRole = Container

    object Container : ColorRole

    object Default : ColorRole
}
