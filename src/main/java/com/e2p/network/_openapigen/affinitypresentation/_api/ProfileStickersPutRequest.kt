package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * The member's chosen stickers, each with its position; replaces the stickers on the profile.
 */
@Serializable
data class ProfileStickersPutRequest @JvmOverloads constructor(
    val stickers: List<ProfileStickersPutRequestItem>? = null,
)
