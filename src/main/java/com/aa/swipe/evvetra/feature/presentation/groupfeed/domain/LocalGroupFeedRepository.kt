/*
 * Declares the same members as GroupFeedRepository under a separate type for the location-based
 * group feed; loadGroupFeed returns one page as a PostFeedResult and the other calls return lists
 * of PostFeedItem.
 */
package com.aa.swipe.evvetra.feature.presentation.groupfeed.domain

import app.match.MatchStatus
import app.match.PostFeedItem
import app.match.PostFeedResult
import app.result.ApiResult

interface LocalGroupFeedRepository {
    suspend fun getUserPostsForMatch(
        userId: String,
        featureOrigin: Int,
        matchStatus: MatchStatus,
    ): ApiResult<List<PostFeedItem>>

    fun getLikedPosts(userId: String): ApiResult<List<PostFeedItem>>

    suspend fun hidePost(postId: Long): ApiResult<List<PostFeedItem>>

    suspend fun fetchPost(postId: Long): ApiResult<List<PostFeedItem>>

    suspend fun setPostLiked(
        postId: Long,
        like: Boolean,
    ): ApiResult<List<PostFeedItem>>

    fun getRelatedPosts(postItem: PostFeedItem): ApiResult<List<PostFeedItem>>

    /**
     * The implementation also needs the current user's city code and a location, not only groupId.
     */
    suspend fun loadGroupFeed(
        groupId: Int,
        pageIndex: Int,
        pageSize: Int,
    ): ApiResult<PostFeedResult>
}
