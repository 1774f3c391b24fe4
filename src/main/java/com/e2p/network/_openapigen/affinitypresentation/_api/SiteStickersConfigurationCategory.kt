package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * One category of the stickers config; only name is required.
 */
@Serializable
data class SiteStickersConfigurationCategory @JvmOverloads constructor(
    val name: String,
    val groupAsOther: Boolean? = null,
    val stickers: List<SiteStickersConfigurationSticker>? = null,
)
