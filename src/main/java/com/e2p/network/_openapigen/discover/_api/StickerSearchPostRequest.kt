/*
 * Serializable body for a sticker search in which only stickerId is required; maxResults,
 * coordinates and search type default to null.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.affinitypresentation._enum.StickerSearchType
import kotlinx.serialization.Serializable

@Serializable
data class StickerSearchPostRequest @JvmOverloads constructor(
    val maxResults: Int? = null,
    val coordinates: StickerSearchCoordinates? = null,
    val stickerId: Int,
    val stickerSearchType: StickerSearchType? = null,
)
