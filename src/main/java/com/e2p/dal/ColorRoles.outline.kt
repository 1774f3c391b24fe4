package com.e2p.dal

object `ColorRoles$outline` {
    /**
     * Default and Variant are singletons, so roles compare by identity.
     */
    val default: ColorRole = Default
    val variant: ColorRole = Variant

    object Default : ColorRole

    object Variant : ColorRole
}
