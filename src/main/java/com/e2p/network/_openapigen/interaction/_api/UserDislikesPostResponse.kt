package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

/** The result of a dislike: only the cooldown before the next decision. */
@Serializable
public data class UserDislikesPostResponse @JvmOverloads constructor(
    val cooldownRemainingSec: Int? = null,
)
