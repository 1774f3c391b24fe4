package com.e2p.dal

/**
 * Elevation levels, from no shadow (Level0) to the highest (Level5); BaseShadows seeds a provider
 * for each.
 */
object ElevationRoles {
    object Level0 : ElevationRole

    object Level1 : ElevationRole

    object Level2 : ElevationRole

    object Level3 : ElevationRole

    object Level4 : ElevationRole

    object Level5 : ElevationRole
}
