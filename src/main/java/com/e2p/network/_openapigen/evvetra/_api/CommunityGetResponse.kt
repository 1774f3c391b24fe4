package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

/** One community (group) as the member sees it. */
@Serializable
data class CommunityGetResponse @JvmOverloads constructor(
    val communityId: Int,
    val communityName: String? = null,
    val description: String? = null,
    val thumbImageUrl: String? = null,
    val coverImageUrl: String? = null,
    val themeId: Int = 0,
    val hasJoined: Boolean = false,
    val memberCount: Long = 0,
)
