package com.e2p.dal

/**
 * Stable entry point for button typography design tokens.
 */
object ButtonTypeRoles {
    /**
     * Exposed as ButtonTypeRole; each size is a singleton, so equality is identity.
     */
    val xSmall: ButtonTypeRole = XSmall
    val small: ButtonTypeRole = Small
    val medium: ButtonTypeRole = Medium
    val large: ButtonTypeRole = Large

    object Large : ButtonTypeRole

    object Medium : ButtonTypeRole

    object Small : ButtonTypeRole

    object XSmall : ButtonTypeRole
}
