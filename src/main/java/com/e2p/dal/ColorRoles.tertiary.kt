package com.e2p.dal

object `ColorRoles$tertiary` {
    /**
     * Typed as ColorRole so callers never reference nested objects.
     */
    val default: ColorRole = Default
    val container: ColorRole = Container

    object Container : ColorRole

    object Default : ColorRole
}
