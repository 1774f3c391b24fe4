/*
 * Carries a strike count, which decodes to zero when the key is absent.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class DramerenStrikeDetails(
    val count: Int = 0,
)
