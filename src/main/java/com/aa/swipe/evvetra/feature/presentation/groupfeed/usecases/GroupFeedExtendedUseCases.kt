/*
 * Declares the same suspend group-feed operations as GroupFeedUseCases, plus two plain,
 * non-suspending queries about paging and refresh state.
 */
package com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases

import app.match.MatchStatus
import app.match.PostFeedItem
import app.match.PostFeedState
import kotlinx.coroutines.flow.StateFlow

interface GroupFeedExtendedUseCases {

    fun hasMorePages(): Boolean
    fun isRefreshing(): Boolean

    /**
     * Returns a StateFlow, so callers observe PostFeedState as it changes rather than receiving a
     * single result.
     */
    suspend fun loadPosts(): StateFlow<PostFeedState>

    suspend fun loadPost(postId: Long)

    suspend fun refreshPost(postId: Long)

    suspend fun refreshFeed2()

    suspend fun loadUserPosts(userId: String)

    suspend fun reloadFeed()

    suspend fun likePost(postId: Long, isLiked: Boolean)

    suspend fun onMatchStatusTapped(userId: String, matchStatus: MatchStatus)

    suspend fun loadGroup(groupId: Int)

    suspend fun loadPostItem(postItem: PostFeedItem)
}
