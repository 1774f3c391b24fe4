package com.e2p.dal

object `ColorRoles$onFeature` {
    /**
     * Singleton role; equality is identity, exposed only as ColorRole.
     */
    val default: ColorRole = Default

    object Default : ColorRole
}
