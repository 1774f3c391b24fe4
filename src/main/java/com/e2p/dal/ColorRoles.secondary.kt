package com.e2p.dal

object `ColorRoles$secondary` {
    /**
     * Each role is one singleton, so equality is identity.
     */
    val default: ColorRole = Default
    val container: ColorRole = Container

    object Container : ColorRole

    object Default : ColorRole
}
