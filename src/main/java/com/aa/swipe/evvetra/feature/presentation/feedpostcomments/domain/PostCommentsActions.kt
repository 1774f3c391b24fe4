/*
 * Declares suspend operations on a post's comments; the delete, like and add calls each return a
 * comment list, while loadComments pages by index and size and also reports whether the last page
 * was reached.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain

import app.feed.PostCommentItem
import app.result.ApiResult

interface PostCommentsActions {

    suspend fun deleteComment(postId: Long, commentId: Long): ApiResult<List<PostCommentItem>>

    suspend fun setCommentLiked(
        postId: Long,
        commentId: Long,
        like: Boolean
    ): ApiResult<List<PostCommentItem>>

    suspend fun addComment(
        postId: Long,
        commentText: String,
        authorName: String,
        authorImageUrl: String
    ): ApiResult<List<PostCommentItem>>

    suspend fun loadComments(
        postId: Long,
        pageIndex: Int,
        pageSize: Int
    ): ApiResult<PostCommentsResult>
}
