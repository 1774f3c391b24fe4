/*
 * One sticker choice inside ProfileStickersPutRequest. All three ints are required and none has a
 * default.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class ProfileStickersPutRequestItem @JvmOverloads constructor(
    val id: Int,
    val selectedPosition: Int,
    val profileAttributeId: Int,
)
