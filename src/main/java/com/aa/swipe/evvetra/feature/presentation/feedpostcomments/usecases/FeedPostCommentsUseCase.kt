/*
 * Contract for loading, paging, posting, liking and deleting comments on a post, with results
 * exposed through one state flow.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases

import kotlinx.coroutines.flow.StateFlow

interface FeedPostCommentsUseCase {

    suspend fun getState(): StateFlow<FeedPostCommentsState>

    suspend fun getComments(postId: Long, pageSize: Int = DEFAULT_PAGE_SIZE)
    suspend fun postComment(postId: Long, commentText: String): Boolean
    suspend fun refresh()
    suspend fun isAuthor(authorUserId: String): Boolean
    suspend fun setCommentLiked(postId: Long, commentId: Long, isLiked: Boolean)
    suspend fun deleteComment(postId: Long, commentId: Long)

    companion object {
        // Number of comments requested per getComments call when the caller gives no page size.
        const val DEFAULT_PAGE_SIZE = 20
    }
}
