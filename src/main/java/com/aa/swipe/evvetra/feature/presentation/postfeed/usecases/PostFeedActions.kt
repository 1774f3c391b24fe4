/*
 * Declares the feed operations a screen can call: loading and paging posts, likes, match actions,
 * hiding, unhiding and refreshing.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.usecases

import app.match.MatchStatus
import app.match.PostFeedItem
import app.match.PostFeedState
import kotlinx.coroutines.flow.StateFlow

interface PostFeedActions {
    suspend fun loadPosts(): StateFlow<PostFeedState>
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
    /**
     * These two queries are not suspend functions, so callers can read paging and refresh status
     * without a coroutine.
     */
    fun hasMorePages(): Boolean
    fun isRefreshing(): Boolean
}
