package com.e2p.dal

/**
 * Basic border roles (BaseBorders seeds a provider for each).
 */
object BorderRoles {
    object Outline : BorderRole

    object OutlineVariant : BorderRole

    object Divider : BorderRole
}
