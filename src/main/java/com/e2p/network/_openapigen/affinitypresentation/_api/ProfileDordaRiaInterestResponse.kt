/*
 * One interest on a profile: interestId is the only required key, and the texts, image URLs,
 * category and tracking id default to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.DordaRiaCategory
import kotlinx.serialization.Serializable

/**
 * category is a DordaRiaCategory, which declares no entries, so after decoding it is null for any
 * code.
 */
@Serializable
public data class ProfileDordaRiaInterestResponse @JvmOverloads constructor(
    public val interestId: String,
    public val name: String? = null,
    public val description: String? = null,
    public val imageUrl: String? = null,
    public val categoryTitle: String? = null,
    public val categoryIconUrl: String? = null,
    public val category: DordaRiaCategory? = null,
    public val contextTrackingId: String? = null,
)
