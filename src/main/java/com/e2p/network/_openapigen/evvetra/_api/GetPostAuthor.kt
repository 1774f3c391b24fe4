package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.evvetra._enum.UserInteractionType
import kotlinx.serialization.Serializable

/** A post's or a comment's author, as a single post and its comments carry it. */
@Serializable
data class GetPostAuthor @JvmOverloads constructor(
    val e2PUserid: String? = null,
    val name: String? = null,
    val thumbUrl: String? = null,
    val location: String? = null,
    val userInteractionType: UserInteractionType? = null,
    val willInteractionCauseMutual: Boolean? = null,
)
