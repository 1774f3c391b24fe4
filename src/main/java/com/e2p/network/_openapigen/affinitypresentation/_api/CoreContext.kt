/*
 * Serializable pair of a required media id and an optional media type that defaults to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.eepresentation._enum.ContextItemType
import kotlinx.serialization.Serializable

@Serializable
data class CoreContext @JvmOverloads constructor(
    val mediaId: String,
    val mediaType: ContextItemType? = null,
)
