/*
 * Describes one photo tile as JSON: tileId and photoId are required keys, while contextTrackingId
 * may be absent and then decodes to null.
 */
package com.e2p.network._openapigen.presentation._api

@kotlinx.serialization.Serializable
public data class PhotoTileResponseItem @JvmOverloads constructor (

    @kotlinx.serialization.SerialName(value = "tileId")
    val tileId: kotlin.String,

    @kotlinx.serialization.SerialName(value = "photoId")
    val photoId: kotlin.String,

    @kotlinx.serialization.SerialName(value = "contextTrackingId")
    val contextTrackingId: kotlin.String? = null

)
