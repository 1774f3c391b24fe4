/*
 * Serializable model of a sticker payload: an allowed maximum plus sticker categories.
 */
package com.aa.swipe.network.domains.profile.model.sticker

import kotlinx.serialization.Serializable

/**
 * If categories is absent, it decodes to an empty list.
 */
@Serializable
public data class StickerResponse(
    val maxAllowed: Int,
    val categories: List<StickerCategory> = emptyList()
)
