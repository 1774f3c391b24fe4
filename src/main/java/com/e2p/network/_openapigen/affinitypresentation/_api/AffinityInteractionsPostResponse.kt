/*
 * Serializable response body with two optional integer counters, each left null when the JSON
 * omits it.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class AffinityInteractionsPostResponse @JvmOverloads constructor(
    val cooldownRemainingSec: Int? = null,
    val likesRemaining: Int? = null,
)
