/*
 * Serializable named sticker group, a ProfileItem; omitted groupAsOther and stickers decode as
 * false and empty.
 */
package com.aa.swipe.network.domains.profile.model.sticker

import kotlinx.serialization.Serializable
import profileitems.ProfileItem

@Serializable
data class StickerCategory(
    val name: String,
    val groupAsOther: Boolean = false,
    val stickers: List<Sticker> = emptyList(),
) : ProfileItem
