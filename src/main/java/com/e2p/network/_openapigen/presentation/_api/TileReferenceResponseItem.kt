/*
 * Holds one tile reference read from a serialized response.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when tileId is absent, while a missing tileType becomes null.
 */
@Serializable
data class TileReferenceResponseItem @JvmOverloads constructor(

    @SerialName("tileType")
    val tileType: com.e2p.network._openapigen.presentation._enum.TileType? = null,

    @SerialName("tileId")
    val tileId: kotlin.String
)
