package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

/** A community's member as its members list shows them. */
@Serializable
data class CommunityMembersGetResponseItem @JvmOverloads constructor(
    val userId: String,
    val memberName: String = "",
    val age: Int = 0,
    val photoUrl: String? = null,
)
