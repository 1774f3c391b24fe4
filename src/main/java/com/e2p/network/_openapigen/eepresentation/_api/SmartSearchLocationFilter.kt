/*
 * Serializable latitude/longitude pair; both Doubles are required, with no defaults.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchLocationFilter(
    val lat: Double,
    val lng: Double
)
