/*
 * Serializable photo reference with an optional uri and thumbnailUri, both null by default.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchPhoto @JvmOverloads constructor(
    val uri: String? = null,
    val thumbnailUri: String? = null
)
