/*
 * Serializable tile response with a required tile id and optional tracking id and item list.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class MutualTileResponseItem @JvmOverloads constructor(
    val tileId: String,
    val contextTrackingId: String? = null,
    val items: List<MutualTileItemResponseItem>? = null,
)
