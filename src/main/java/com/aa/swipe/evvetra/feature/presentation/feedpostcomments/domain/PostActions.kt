/*
 * Declares suspend operations on one feed post, each returning an ApiResult; the like and
 * match-status calls take a PostFeedItem and return an updated copy of it.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain

import app.match.MatchStatus
import app.match.PostFeedItem
import app.result.ApiResult

interface PostActions {

    suspend fun markPostViewed(postId: Long) : ApiResult<Boolean>

    suspend fun deletePost(postId: Long): ApiResult<Boolean>

    suspend fun fetchPost(postId: Long): ApiResult<PostFeedItem>

    suspend fun setPostLiked(post: PostFeedItem, like: Boolean): ApiResult<PostFeedItem>

    suspend fun updateMatchStatus(
        userId: String,
        post: PostFeedItem,
        matchStatus: MatchStatus
    ): ApiResult<PostFeedItem>
}
