package com.e2p.dal

object `ColorRoles$onSurface` {
    /**
     * Exposed as ColorRole; Default and Variant are distinct singletons.
     */
    val default: ColorRole = Default
    val variant: ColorRole = Variant

    object Default : ColorRole

    object Variant : ColorRole
}
