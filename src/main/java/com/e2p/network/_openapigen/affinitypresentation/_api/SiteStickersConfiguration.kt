package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * The stickers a member can put on the profile, by category, and how many may be chosen.
 */
@Serializable
data class SiteStickersConfiguration @JvmOverloads constructor(
    val maxAllowed: Int,
    val categories: List<SiteStickersConfigurationCategory>? = null,
)
