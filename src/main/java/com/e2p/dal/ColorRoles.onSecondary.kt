package com.e2p.dal

object `ColorRoles$onSecondary` {
    /**
     * Each role is one singleton, so identity comparison is enough.
     */
    val default: ColorRole = Default
    val container: ColorRole = Container

    object Container : ColorRole

    object Default : ColorRole
}
