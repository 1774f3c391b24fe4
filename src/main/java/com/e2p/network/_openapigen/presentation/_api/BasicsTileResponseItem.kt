/*
 * Models one tile's payload for kotlinx.serialization; only tileId is required, and any other
 * field missing from the input decodes as null.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
data class BasicsTileResponseItem @JvmOverloads constructor(
    val tileId: String,
    val contextTrackingId: String? = null,
    val attributes: List<Attribute>? = null,
    val schools: List<SchoolResponseItem>? = null,
    val height: HeightResponseItem? = null,
    val hometown: HometownResponseItem? = null,
    val occupation: OccupationResponseItem? = null,
)
