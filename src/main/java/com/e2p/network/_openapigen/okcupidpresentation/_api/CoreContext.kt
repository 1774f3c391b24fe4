/*
 * Serializable media reference: mediaId is required when decoding, while a missing mediaType falls
 * back to null through its default.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.eepresentation._enum.ContextItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoreContext @JvmOverloads constructor(
    @SerialName("mediaId")
    val mediaId: String,
    @SerialName("mediaType")
    val mediaType: ContextItemType? = null,
)
