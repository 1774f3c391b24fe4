/*
 * Represents one comment as a serializable data class; createdAt is encoded through
 * InstantSerializer, and every nullable field defaults to null.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * JvmOverloads gives Java callers constructors that omit the defaulted parameters.
 */
@Serializable
public data class Comment @JvmOverloads constructor(
    val commentId: Long,
    val content: String? = null,
    val likeCount: Int,
    val hasCurrentUserLikedComment: Boolean,
    val sortOrder: Int,
    @Serializable(with = InstantSerializer::class)
    val createdAt: Instant? = null,
    val e2PUserId: String? = null,
    val handle: String? = null,
    val commenterThumbUrl: String? = null,
    val author: GetPostAuthor? = null,
)
