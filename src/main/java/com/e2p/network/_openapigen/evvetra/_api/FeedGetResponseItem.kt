package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.InstantSerializer

// THIS FILE IS AUTO-GENERATED. DO NOT MODIFY.

@kotlinx.serialization.Serializable
/**
 * Represents a single item in the feed response
 *
 * Schema: FeedGetResponseItem
 *
 */
data class FeedGetResponseItem @JvmOverloads constructor(
    /**
     * The unique identifier of the post
     *
     */
    val postId: Long,
    /**
     * The timestamp when the post was created
     *
     */
    @kotlinx.serialization.Serializable(InstantSerializer::class) val createdAt: kotlin.time.Instant? = null,
    /**
     * The content of the post
     *
     */
    val content: String? = null,
    /**
     * The number of likes the post has received
     *
     */
    val likeCount: Int,
    /**
     * The number of comments on the post
     *
     */
    val commentCount: Int,
    /**
     * Indicates if the current user has liked the post
     *
     */
    val hasCurrentUserLikedPost: Boolean,
    /**
     * The URI of the image associated with the post
     *
     */
    val imageUri: String? = null,
    val author: PostAuthor? = null,
    /**
     * A score used for ranking the post in the feed
     *
     */
    val rankingScore: Float? = null,
    /**
     * The unique identifier of the community
     *
     */
    val communityId: Int,
    /**
     * The name of the community the post belongs to
     *
     */
    val communityName: String? = null,
    val streamId: String? = null,
    /**
     * Indicates if the post is pinned
     *
     */
    val isPinnedPost: Boolean
)
