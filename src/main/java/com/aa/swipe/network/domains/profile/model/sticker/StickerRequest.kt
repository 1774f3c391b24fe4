/*
 * Serializable record of three Int fields, all required when decoding.
 */
package com.aa.swipe.network.domains.profile.model.sticker

import kotlinx.serialization.Serializable

@Serializable
data class StickerRequest(
    val id: Int,
    val selectedPosition: Int,
    val profileAttributeId: Int,
)
