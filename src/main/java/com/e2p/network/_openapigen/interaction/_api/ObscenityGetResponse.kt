/*
 * A kotlinx-serializable payload: exchangeCountThreshold is required, and offensivePhrases becomes
 * null when the JSON omits it.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
data class ObscenityGetResponse @JvmOverloads constructor(
    val exchangeCountThreshold: Int,
    val offensivePhrases: List<String>? = null,
)
