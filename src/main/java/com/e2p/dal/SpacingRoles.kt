/*
 * Declares the spacing roles as singleton objects implementing SpacingRole, with lowercase
 * properties that return each same object typed as the interface.
 */
package com.e2p.dal

/**
 * Basic Spacing Roles
 */
object SpacingRoles {
    object None : SpacingRole

    object XXS : SpacingRole

    object XS : SpacingRole

    object SM : SpacingRole

    object MD : SpacingRole

    object LG : SpacingRole

    object XL : SpacingRole

    object TwoXL : SpacingRole

    object ThreeXL : SpacingRole

    object FourXL : SpacingRole

    /**
     * Each property and its object name one instance, so both forms compare equal by identity.
     */
    val none: SpacingRole = None
    val xxs: SpacingRole = XXS
    val xs: SpacingRole = XS
    val sm: SpacingRole = SM
    val md: SpacingRole = MD
    val lg: SpacingRole = LG
    val xl: SpacingRole = XL
    val twoXl: SpacingRole = TwoXL
    val threeXl: SpacingRole = ThreeXL
    val fourXl: SpacingRole = FourXL
}
