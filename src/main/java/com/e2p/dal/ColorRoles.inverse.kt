package com.e2p.dal

object `ColorRoles$inverse` {
    /**
     * Each value is one singleton, so roles compare by identity.
     */
    val surface: ColorRole = Surface
    val onSurface: ColorRole = OnSurface
    val primary: ColorRole = Primary

    object OnSurface : ColorRole

    object Primary : ColorRole

    object Surface : ColorRole
}
