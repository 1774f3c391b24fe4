/*
 * Serializable holder for an optional GreenFlag list, null by default.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class AffinityRevealType @JvmOverloads constructor(
    val greenFlags : List<GreenFlag>? = null,
)
