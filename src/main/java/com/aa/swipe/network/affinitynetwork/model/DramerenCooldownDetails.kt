/*
 * Holds an optional cooldown expiry kept as a raw, unparsed string.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class DramerenCooldownDetails(
    val cooldownExpiresAt: String? = null,
) {
    companion object
}
