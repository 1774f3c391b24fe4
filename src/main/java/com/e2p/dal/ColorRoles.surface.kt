package com.e2p.dal

object `ColorRoles$surface` {
    /**
     * Four distinct singletons, each exposed only as ColorRole.
     */
    val default: ColorRole = Default
    val container: ColorRole = Container
    val containerLow: ColorRole = ContainerLow
    val containerHigh: ColorRole = ContainerHigh

    object Container : ColorRole

    object ContainerHigh : ColorRole

    object ContainerLow : ColorRole

    object Default : ColorRole
}
