/*
 * One page of sticker search results: totalItems is the only required key, and unlike the other
 * paged responses shown it also carries a nextCursor string.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class StickerSearchPostStickerSearchResponse @JvmOverloads constructor(
    val nextCursor: String? = null,
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<AffinityFullProfileDisplayDetails>? = null,
)
