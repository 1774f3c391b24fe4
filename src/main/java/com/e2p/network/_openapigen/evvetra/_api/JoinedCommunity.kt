/*
 * Holds one community's fields as a kotlinx.serialization data class.
 */
package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

/**
 * Only name and both image URLs may be omitted; decoding input that lacks any boolean or integer
 * field fails.
 */
@Serializable
public data class JoinedCommunity @JvmOverloads constructor(
    public val name: String? = null,
    public val isEveryoneCommunity: Boolean,
    public val isWelcomeClubCommunity: Boolean,
    public val id: Int,
    public val thumbnailCoverImageUrl: String? = null,
    public val coverImageUrl: String? = null,
    public val themeId: Int,
    public val memberCount: Int,
)
