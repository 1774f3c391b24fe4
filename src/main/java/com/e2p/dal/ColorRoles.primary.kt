package com.e2p.dal

object `ColorRoles$primary` {
    /**
     * Typed as ColorRole; nested objects stay an implementation detail.
     */
    val default: ColorRole = Default
    val container: ColorRole = Container

    object Container : ColorRole

    object Default : ColorRole
}
