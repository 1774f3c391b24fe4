/*
 * Serializable latitude and longitude pair; both values are required, with no defaults.
 */
package com.e2p.network._openapigen.discover._api

import kotlinx.serialization.Serializable

@Serializable
data class StickerSearchCoordinates @JvmOverloads constructor(
    val latitude: Double,
    val longitude: Double,
)
