package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

/** A page of a community's members. */
@Serializable
data class CommunityMembersGetResponse @JvmOverloads constructor(
    val pageIndex: Int? = null,
    val pageSize: Int? = null,
    val items: List<CommunityMembersGetResponseItem>? = null,
    val isLastPage: Boolean,
)
