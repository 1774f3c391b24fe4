package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * A sticker of the config: the profile sticker fields plus its search keywords.
 */
@Serializable
data class SiteStickersConfigurationSticker @JvmOverloads constructor(
    val id: Int,
    val category: String? = null,
    val profileAttributeId: Int,
    val selectedPosition: Int? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val headline: String? = null,
    val body: String? = null,
    val keywords: List<String>? = null,
)
