/*
 * Describes one post as the API returns it, decoded by kotlinx.serialization, with optional
 * community, author, image and timestamp fields.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * The five fields without defaults, including postId and likeCount, are required, so decoding
 * fails when any is missing.
 */
@Serializable
data class GetPostResponse @JvmOverloads constructor(

    val communityId: Int? = null,

    val communityName: String? = null,

    val postId: Long,

    @Serializable(with = InstantSerializer::class)
    val createdAt: Instant? = null,

    val content: String? = null,

    val likeCount: Int,

    val commentCount: Int,

    val hasCurrentUserLikedPost: Boolean,

    val imageUrl: String? = null,

    val author: GetPostAuthor? = null,

    val isPinnedPost: Boolean

)
