/*
 * Wraps the interaction details of a sticker search response; a missing details key decodes as
 * null, not as an empty list.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
internal data class StickerSearchPostStickerSearchResponseInteractionsDisplayDetails @JvmOverloads constructor(
    val details: List<StickerSearchPostStickerSearchResponseInteractionDetail>? = null,
)
