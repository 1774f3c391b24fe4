package com.e2p.dal

/**
 * Basic state roles: the alpha a component draws with in each state (BaseDalState seeds them).
 */
object StateRoles {
    object Default : StateRole

    object Disabled : StateRole
}
