/*
 * Declares the corner radius roles as singleton objects implementing CornerRadiusRole. Each object
 * is paired with a lowercase property that returns that same object typed as the interface.
 */
package com.e2p.dal

/**
 * Basic Corner Radius Roles
 */
object CornerRadiusRoles {
    object None : CornerRadiusRole

    object XS : CornerRadiusRole

    object SM : CornerRadiusRole

    object MD : CornerRadiusRole

    object LG : CornerRadiusRole

    object LGIncreased : CornerRadiusRole

    object XL : CornerRadiusRole

    object XLIncreased : CornerRadiusRole

    object XXL : CornerRadiusRole

    object Full : CornerRadiusRole

    /**
     * These properties are typed as CornerRadiusRole, so callers get the shared singleton without
     * depending on its concrete object type.
     */
    val none: CornerRadiusRole = None
    val xs: CornerRadiusRole = XS
    val sm: CornerRadiusRole = SM
    val md: CornerRadiusRole = MD
    val lg: CornerRadiusRole = LG
    val lgIncreased: CornerRadiusRole = LGIncreased
    val xl: CornerRadiusRole = XL
    val xlIncreased: CornerRadiusRole = XLIncreased
    val xxl: CornerRadiusRole = XXL
    val full: CornerRadiusRole = Full
}
