/*
 * Serializable record pairing a required mediaId with an optional mediaType.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.eepresentation._enum.ContextItemType
import kotlinx.serialization.Serializable

/**
 * Decoding fails without mediaId; mediaType falls back to null.
 */
@Serializable
public data class CoreContext @JvmOverloads constructor(
    public val mediaId: String,
    public val mediaType: ContextItemType? = null,
)
