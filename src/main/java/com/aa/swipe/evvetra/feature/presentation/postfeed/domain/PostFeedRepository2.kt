/*
 * Declares the post feed operations callers rely on: paging the feed, hiding, fetching and liking
 * one post, and reading liked, per-match and related posts, each returned as an ApiResult.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.domain

import app.match.MatchStatus
import app.match.PostFeedItem
import app.match.PostFeedResult
import app.result.ApiResult

interface PostFeedRepository2 {
    suspend fun fetchPostFeed(pageIndex: Int, pageSize: Int): ApiResult<PostFeedResult>
    suspend fun hidePost(postId: Long): ApiResult<List<PostFeedItem>>
    suspend fun fetchPost(postId: Long): ApiResult<List<PostFeedItem>>
    suspend fun setPostLiked(postId: Long, like: Boolean): ApiResult<List<PostFeedItem>>
    /**
     * getLikedPosts and getRelatedPosts are plain functions, not suspend ones, so they can be
     * called outside a coroutine.
     */
    fun getLikedPosts(userId: String): ApiResult<List<PostFeedItem>>
    suspend fun getUserPostsForMatch(
        userId: String,
        featureOrigin: Int,
        matchStatus: MatchStatus
    ): ApiResult<List<PostFeedItem>>

    fun getRelatedPosts(postItem: PostFeedItem): ApiResult<List<PostFeedItem>>
}
