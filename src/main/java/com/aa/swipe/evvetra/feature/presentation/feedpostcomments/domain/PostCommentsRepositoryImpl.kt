/*
 * Keeps one in-memory list of a post's comments in step with the server: loadComments fills it
 * page by page, and addComment, deleteComment and setCommentLiked apply each confirmed server
 * change to that same list. Every success returns the live cachedComments list itself, so a list
 * handed out earlier reflects later changes too. The three change methods return NetworkError with
 * the HTTP code and leave the list untouched when the call fails. The list is not keyed by postId,
 * so it only holds one post correctly when page 0 is loaded first for that post.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain

import app.feed.PostCommentItem
import app.result.ApiResult
import util.TimeSinceUtil

import com.e2p.network._openapigen.evvetra._api.Comment
import com.e2p.network._openapigen.evvetra._api.PostCommentRequest
import com.e2p.network._openapigen.evvetra._api.PostCommentResponse
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentCommentIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentCommentIdLikeApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentsApi
import com.e2p.network._openapigen.evvetra._enum.CommentsSortOrder

import kotlin.time.Clock

class PostCommentsRepositoryImpl(
    private val getPostCommentsApi: V1ApiPostPostIdCommentsApi,
    private val createCommentApi: V1ApiPostPostIdCommentApi,
    private val deleteCommentApi: V1ApiPostPostIdCommentCommentIdApi,
    private val likeCommentApi: V1ApiPostPostIdCommentCommentIdLikeApi,
    private val timeSinceUtil: TimeSinceUtil,
    private val clock: Clock
) : PostCommentsActions {
    /**
     * Ordered oldest-first by createdAt, holding every loaded page plus comments added since, and
     * mutated by all four public methods.
     */
    private val cachedComments: MutableList<PostCommentItem> = mutableListOf()

    override suspend fun deleteComment(postId: Long, commentId: Long): ApiResult<List<PostCommentItem>> {
        val response = deleteCommentApi.deleteV1ApiPostPostIdCommentCommentId(postId, commentId)
        if (response.isSuccessful) {
            // Removes every entry with this id; if none match, the call still succeeds and returns
            // the list unchanged.
            cachedComments.removeIf { it.commentId == commentId }
            return ApiResult.Success(cachedComments, response.code())
        }

        return ApiResult.NetworkError(response.code())
    }

    override suspend fun setCommentLiked(postId: Long, commentId: Long, like: Boolean): ApiResult<List<PostCommentItem>> {
        // Liking posts to the like endpoint and unliking deletes from it, so the boolean picks the
        // HTTP method.
        val response = if (like) {
            likeCommentApi.postV1ApiPostPostIdCommentCommentIdLike(postId, commentId)
        } else {
            likeCommentApi.deleteV1ApiPostPostIdCommentCommentIdLike(postId, commentId)
        }
        if (response.isSuccessful) {
            // The local count changes only after the server confirms, so a failed call leaves the
            // displayed state as it was.
            updateLikeState(commentId, like)
            return ApiResult.Success(cachedComments, response.code())
        }
        return ApiResult.NetworkError(response.code())
    }

    override suspend fun addComment(
        postId: Long,
        commentText: String,
        authorName: String,
        authorImageUrl: String
    ): ApiResult<List<PostCommentItem>> {
        val response = createCommentApi.postV1ApiPostPostIdComment(
            postId = postId,
            request = PostCommentRequest(text = commentText)
        )

        val responseBody = response.body()
        // Both checks are needed: a 2xx response with no body is reported as NetworkError carrying
        // that 2xx code.
        if (response.isSuccessful && responseBody != null) {
            // Appended at the end, which keeps oldest-first order for a comment that is newer than
            // everything loaded; the author name and image come from the caller's arguments.
            cachedComments.add(responseBody.toCachedComment(authorName, authorImageUrl))
            return ApiResult.Success(cachedComments, response.code())
        }

        return ApiResult.NetworkError(response.code())
    }

    override suspend fun loadComments(
        postId: Long,
        pageIndex: Int,
        pageSize: Int,
    ): ApiResult<PostCommentsResult> {
        // The clear happens before the request, so a failed page-0 load leaves the cache empty
        // rather than showing the old comments.
        if (pageIndex == 0 && cachedComments.isNotEmpty()) {
            cachedComments.clear()
        }

        val response = getPostCommentsApi.getV1ApiPostPostIdComments(
            postId = postId,
            pageIndex = pageIndex,
            pageSize = pageSize,
            sort = CommentsSortOrder.NewestFirst
        )

        val responseBody = response.body()
        if (response.isSuccessful && responseBody != null) {
            // Each page is re-sorted oldest-first by sortTime, even though it was requested
            // newest-first, and then placed before earlier pages, which hold newer comments. If
            // page 0 returns times 9,8 and page 1 returns 7,6, the list becomes 6,7,8,9.
            // A comment the member added while the page loaded is in the cache already and is not added twice.
            responseBody.items?.let { page -> cachedComments.addAll(0, toSortedComments(page).filter { item -> cachedComments.none { it.commentId == item.commentId } }) }
            return ApiResult.Success(
                body = PostCommentsResult(
                    commentItems = cachedComments,
                    isLastPage = responseBody.isLastPage
                ),
                code = response.code()
            )
        }

        return ApiResult.NetworkError(response.code())
    }

    /**
     * A null createdAt becomes clock.now() for ordering, while commentDate is still formatted from
     * the raw, possibly null, value.
     */
    fun PostCommentResponse.toCachedComment(
        authorName: String,
        authorImageUrl: String
    ): PostCommentItem = PostCommentItem(
        commentId = commentId,
        commentText = content.orEmpty(),
        likeCount = 0,
        hasCurrentUserLikedComment = false,
        commentAuthorId = e2PUserId,
        commentAuthorName = authorName,
        commentAuthorImageUrl = authorImageUrl,
        commentDate = timeSinceUtil.format(createdAt),
        createdAt = createdAt ?: clock.now()
    )

    /**
     * Sorting by createdAt puts items whose time was null, and so replaced by now, after all dated
     * items on the page.
     */
    fun toSortedComments(comments: List<Comment>): List<PostCommentItem> {
        return comments.map { comment ->
            PostCommentItem(
                commentId = comment.commentId,
                commentText = comment.content.orEmpty(),
                likeCount = comment.likeCount,
                hasCurrentUserLikedComment = comment.hasCurrentUserLikedComment,
                commentAuthorId = comment.e2PUserId,
                commentAuthorName = comment.handle,
                commentAuthorImageUrl = comment.commenterThumbUrl,
                commentDate = timeSinceUtil.format(comment.createdAt),
                createdAt = comment.createdAt ?: clock.now()
            )
        }.sortedBy { item ->
            item.createdAt
        }
    }

    fun updateLikeState(
        commentId: Long,
        like: Boolean
    ) {
        // Only the matching comment is replaced; liking a comment with a count of 3 gives 4 and
        // true, unliking it gives 2 and false.
        cachedComments.replaceAll { comment ->
            if (comment.commentId != commentId) {
                return@replaceAll comment
            }

            comment.copy(
                likeCount = if (like) comment.likeCount + 1 else comment.likeCount - 1,
                hasCurrentUserLikedComment = like
            )
        }
    }
}
