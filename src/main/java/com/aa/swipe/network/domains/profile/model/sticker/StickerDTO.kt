/*
 * Serializable StickerRequest list wrapper; decoding fails if stickers is absent.
 */
package com.aa.swipe.network.domains.profile.model.sticker

import kotlinx.serialization.Serializable

@Serializable
data class StickerDTO(
    val stickers: List<StickerRequest>,
)
