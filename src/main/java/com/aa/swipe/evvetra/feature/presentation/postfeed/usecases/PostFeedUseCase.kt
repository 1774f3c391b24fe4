/*
 * Declares the same suspend feed operations as PostFeedActions, without the two non-suspending
 * status queries.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.usecases

import app.match.MatchStatus
import app.match.PostFeedItem
import app.match.PostFeedState
import kotlinx.coroutines.flow.StateFlow

interface PostFeedUseCase {
    suspend fun loadPosts(): StateFlow<PostFeedState>
    /**
     * Callers that go through this interface get isRefresh = false when they omit the argument.
     */
    suspend fun fetchPostFeed(isRefresh: Boolean = false)
    suspend fun sendMatchAction(userId: String, matchStatus: MatchStatus)
    suspend fun toggleLike(postId: Long, isLiked: Boolean)
    suspend fun reloadFeed()
    suspend fun loadUserPosts(userId: String)
    suspend fun hidePost(postId: Long)
    suspend fun unhidePost(postId: Long)
    suspend fun refreshPost(postItem: PostFeedItem)
    suspend fun refreshFeed()
    suspend fun refreshFeed2()
}
