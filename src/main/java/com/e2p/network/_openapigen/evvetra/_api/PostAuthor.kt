package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.evvetra._enum.UserInteractionType
import kotlinx.serialization.Serializable

/** A feed item's author. */
@Serializable
data class PostAuthor @JvmOverloads constructor(
    val e2PUserId: String? = null,
    val name: String? = null,
    val photoUrl: String? = null,
    val location: String? = null,
    val userInteractionType: UserInteractionType? = null,
    val willInteractionCauseMutual: Boolean? = null,
)
