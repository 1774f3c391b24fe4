/*
 * Declares the feed operations a group feed screen uses: per-post and per-user calls return an
 * ApiResult wrapping a list of PostFeedItem, while loadGroupFeed fetches one page of a group's
 * feed as a PostFeedResult.
 */
package com.aa.swipe.evvetra.feature.presentation.groupfeed.domain

import app.match.MatchStatus
import app.match.PostFeedItem
import app.match.PostFeedResult
import app.result.ApiResult

interface GroupFeedRepository {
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
     * Paged by pageIndex and pageSize; the group id is passed on each call.
     */
    suspend fun loadGroupFeed(
        groupId: Int,
        pageIndex: Int,
        pageSize: Int,
    ): ApiResult<PostFeedResult>
}
