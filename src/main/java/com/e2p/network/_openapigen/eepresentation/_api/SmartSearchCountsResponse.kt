/*
 * Serializable smart-search counts reply: a tracking id, a cross-brand flag and a total result
 * count; aggregates and moderation may be absent and default to null.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchCountsResponse @JvmOverloads constructor(
    val trackingId: String, 
    val wasCrossBrandEnabled: Boolean, 
    val aggregates: Aggregates? = null, 
    val totalResults: Int, 
    val moderation: Moderation? = null
)
