/*
 * Keeps the comments screen state for a post in one StateFlow and rewrites it from repository
 * results when comments are loaded, posted, deleted or liked. Each successful change replaces the
 * whole comment list with the list in the response and sends a tracking event. A failed delete,
 * like or post leaves state as it was, while a failed load only clears the loading flag. refresh
 * copies a feature flag into likeEnabled, which updateState keeps unless a caller passes a new
 * value. getComments resets paging and shows loading before loadComments runs under a mutex.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases

import app.result.ApiResult
import com.aa.swipe.evvetra.feature.domain.CurrentUserProvider
import com.aa.swipe.evvetra.feature.domain.Flag
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostCommentsActions
import clientconfig.ClientConfigRepository
import app.feed.PostCommentItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tracking.TrackingRepository

class FeedPostCommentsUseCaseImpl(
    private val repo: PostCommentsActions,
    private val clientConfigRepository: ClientConfigRepository,
    private val likeFeatureRepository: Flag,
    private val currentUserRepository: CurrentUserProvider,
    private val trackingRepository: TrackingRepository,
) : FeedPostCommentsUseCase {
    /**
     * Only this class writes the state; getState hands out the same flow typed as read-only.
     */
    private val _internalState = MutableStateFlow(FeedPostCommentsState())

    override suspend fun getState(): StateFlow<FeedPostCommentsState> = _internalState

    override suspend fun deleteComment(
        postId: Long,
        commentId: Long,
    ) {
        val response = repo.deleteComment(
            postId = postId,
            commentId = commentId,
        )

        when (response) {
            is ApiResult.Success -> {
                trackingRepository.track("evvetra.postdetail.ellipsetapped.deleteCommenttapped", emptyMap())
                // Visibility follows the returned list, so deleting the last comment returns an
                // empty list and switches the screen to the empty view.
                updateState(
                    emptyVisible = response.body.isEmpty(),
                    contentVisible = response.body.isNotEmpty(),
                    commentItems = response.body,
                )
            }
            else -> {
                // Do nothing
            }
        }
    }

    override suspend fun setCommentLiked(
        postId: Long,
        commentId: Long,
        isLiked: Boolean,
    ) {
        val response = repo.setCommentLiked(
            postId = postId,
            commentId = commentId,
            like = isLiked,
        )

        when (response) {
            is ApiResult.Success -> {
                trackingRepository.track("evvetra.postdetail.comment.like.tapped", emptyMap())
                // Content is shown whatever the size of the returned list.
                updateState(
                    contentVisible = true,
                    commentItems = response.body,
                )
            }
            else -> {
                // Do nothing
            }
        }
    }

    override suspend fun refresh() {
        val likeEnabled = likeFeatureRepository.isSet()

        // Only likeEnabled changes here; the loading, visibility and item fields keep their
        // current values.
        _internalState.update { it.copy(likeEnabled = likeEnabled) }
    }

    /**
     * pageIndex is sent with every repo.loadComments call, and isLastPage is taken from each
     * successful load response.
     */
    private var pageIndex = 0
    private var isLastPage = false
    /**
     * Lets only one loadComments call at a time read pageIndex and write state.
     */
    private val getCommentsMutex = Mutex()

    override suspend fun getComments(postId: Long, pageSize: Int) {
        // Resetting to page 0 makes an empty response count as "no comments" in loadComments.
        pageIndex = 0
        _internalState.update { it.copy(loadingVisible = true) }
        loadComments(postId, pageSize)
    }

    override suspend fun isAuthor(authorUserId: String): Boolean {
        val currentUser = currentUserRepository.fetchCurrentUser()
        // With no current user the left side is null, which never equals a String, so the result
        // is false.
        return currentUser?.id == authorUserId
    }

    override suspend fun postComment(postId: Long, commentText: String): Boolean {
        val currentUser = currentUserRepository.fetchCurrentUser()

        when (
            val response = repo.addComment(
                postId = postId,
                commentText = commentText,
                authorName = currentUser?.name ?: "",
                authorImageUrl = currentUser?.thumbUrl ?: "",
            )
        ) {
            is ApiResult.Success -> {
                trackingRepository.track("evvetra.postdetail.sendcomment.tapped", emptyMap())
                updateState(
                    contentVisible = true,
                    commentItems = response.body,
                )
                return true
            }
            else -> {
                return false
            }
        }
    }

    suspend fun loadComments(postId: Long, pageSize: Int) {
        getCommentsMutex.withLock {
            when (val response = repo.loadComments(postId, pageIndex, pageSize)) {
                is ApiResult.Success -> {
                    isLastPage = response.body.isLastPage
                    // Only an empty first page counts as empty: page 0 with zero items shows the
                    // empty view, while a later page with zero items still shows content.
                    val isEmpty = pageIndex == 0 && response.body.commentItems.isEmpty()
                    trackCommentsViewed(isEmpty = isEmpty)
                    updateState(
                        emptyVisible = isEmpty,
                        contentVisible = !isEmpty,
                        commentItems = response.body.commentItems,
                    )
                }
                else -> {
                    // Earlier items and visibility flags stay; only the loading indicator is
                    // hidden.
                    _internalState.update { it.copy(loadingVisible = false) }
                }
            }
        }
    }

    fun trackCommentsViewed(isEmpty: Boolean) {
        // An empty result only happens on page 0, so the second branch needs no page check, and
        // non-empty later pages send no event.
        if (pageIndex == 0 && !isEmpty) {
            trackingRepository.track("evvetra.postdetail.hascomments.viewed", emptyMap())
        } else if (isEmpty) {
            trackingRepository.track("evvetra.postdetail.nocomments.viewed", emptyMap())
        }
    }

    /**
     * Every argument left out goes back to its default: false for flags and an empty list for
     * items. Callers must therefore pass each flag they want on, and any call hides loading unless
     * it passes true. The likeEnabled default is read when the call is made.
     */
    fun updateState(
        loadingVisible: Boolean = false,
        emptyVisible: Boolean = false,
        contentVisible: Boolean = false,
        commentItems: List<PostCommentItem> = listOf(),
        likeEnabled: Boolean = _internalState.value.likeEnabled,
    ) {
        _internalState.update {
            it.copy(
                loadingVisible = loadingVisible,
                emptyVisible = emptyVisible,
                contentVisible = contentVisible,
                commentItems = commentItems.toMutableList(),
                likeEnabled = likeEnabled,
            )
        }
    }
}
