/*
 * Body of a sticker search in which stickerId must be given; maxResults, coordinates and
 * stickerSearchType default to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.StickerSearchType
import com.e2p.network._openapigen.discover._api.StickerSearchCoordinates
import kotlinx.serialization.Serializable

/**
 * coordinates uses StickerSearchCoordinates from the discover package rather than a type of this
 * package.
 */
@Serializable
data class StickerSearchPostStickerSearchRequest @JvmOverloads constructor(
    val maxResults: Int? = null,
    val coordinates: StickerSearchCoordinates? = null,
    val stickerId: Int,
    val stickerSearchType: StickerSearchType? = null,
)
