package com.e2p.dal

object `ColorRoles$onError` {
    /**
     * Typed as ColorRole; the nested objects stay an implementation detail.
     */
    val default: ColorRole = Default
    val container: ColorRole = Container

    object Container : ColorRole

    object Default : ColorRole
}
