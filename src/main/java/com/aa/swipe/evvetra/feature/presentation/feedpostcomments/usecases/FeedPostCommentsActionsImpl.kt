/*
 * Holds one post in a state flow and updates it from the results of post actions: match status
 * changes, likes, fetching by id and deletion. Every action except the fetch reads the current
 * post first and does nothing when none is loaded. On a successful result a post is written back
 * with loading hidden. On any other result the state is left as it was. Like and delete taps are
 * tracked before their requests are sent.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases

import app.match.MatchStatus
import app.match.PostFeedItem
import app.result.ApiResult
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostActions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tracking.TrackingRepository

internal class FeedPostCommentsActionsImpl(
    private val repo: PostActions,
    private val trackingRepository: TrackingRepository
) : LikeUseCase {

    /**
     * Starts with loading shown and no post. loadComments is the only action here that can fill it
     * when no post is present yet.
     */
    private val _internalState = MutableStateFlow(PostState())

    override suspend fun getState() = _internalState

    /**
     * Replaces both fields together, so every caller that omits loadingVisible also hides the
     * loading indicator.
     */
    fun updateState(loadingVisible: Boolean = false, postFeedItem: PostFeedItem?) {
        _internalState.update {
            it.copy(loadingVisible = loadingVisible, postFeedItem = postFeedItem)
        }
    }
    override suspend fun handleUserMatchStatus(userId: String, matchStatus: MatchStatus) {
        // With no post loaded there is nothing to update, so the call returns without making a
        // request.
        val postFeedItem = _internalState.value.postFeedItem ?: return

        when (val result = repo.updateMatchStatus(userId, postFeedItem, matchStatus)) {
            is ApiResult.Success -> {
                val newPost = result.body

                updateState(postFeedItem = newPost)
            }

            else -> {
                // Keep the original post if the API call fails.
            }
        }
    }

    override suspend fun setPostLiked(isLiked: Boolean) {
        val postFeedItem = _internalState.value.postFeedItem ?: return

        // Tracking runs before the request, so a tap is counted even when the like fails.
        trackingRepository.track("evvetra.postdetail.post.like.tapped", emptyMap())

        when (val result = repo.setPostLiked(postFeedItem, isLiked)) {
            is ApiResult.Success -> {
                val newPost = result.body

                updateState(postFeedItem = newPost)
            }

            else -> {
                // Keep the original post if the API call fails.
            }
        }

    }

    override suspend fun loadComments(postId: Long) {

        // Fetches by id whether or not a post is loaded, and replaces any current post with the
        // returned one.
        when (val result = repo.fetchPost(postId)) {
            is ApiResult.Success -> {
                val newPost = result.body

                updateState(postFeedItem = newPost)
            }

            else -> {
                // Keep the original post if the API call fails.
            }
        }
    }

    override suspend fun deletePost() {
        val postFeedItem = _internalState.value.postFeedItem ?: return

        // As with likes, the tap is tracked whatever the delete result turns out to be.
        trackingRepository.track("evvetra.postdetail.ellipsetapped.deletetapped", emptyMap())

        when (val result = repo.deletePost(postFeedItem.postId)) {
            is ApiResult.Success -> {
                // The response body is not read. The post captured before the request is stored
                // again, so the only change in state is loading set to false.
                updateState(postFeedItem = postFeedItem)
            }

            else -> {
                // Keep the original post if the API call fails.
            }
        }
    }
}
