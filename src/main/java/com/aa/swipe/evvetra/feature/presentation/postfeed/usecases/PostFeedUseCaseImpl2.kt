/*
 * Implements PostFeedActions on top of PostFeedPagingUseCase. Each action calls one
 * PostFeedRepository2 method and passes the body to the inherited handleSuccessState only when the
 * result is ApiResult.Success; other results are dropped, except in loadPage, which calls
 * showError. toggleLike and sendMatchAction log a tracking event before they call the repository.
 * loadPage reads and updates the inherited pageIndex and isLastPage, and it skips empty pages that
 * are not the last one.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.usecases

import app.match.MatchStatus
import app.match.PostFeedItem
import app.result.ApiResult
import clientconfig.ClientConfigRepository
import tracking.TrackingRepository
import com.aa.swipe.evvetra.feature.domain.Flag
import com.aa.swipe.evvetra.feature.domain.Trigger
import com.aa.swipe.evvetra.feature.domain.Condition
import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedRepository2

/**
 * clientConfigRepository, writingAvailabilityRepository and writeBlockedNotifier are not kept as
 * properties; they are only passed to the superclass constructor.
 */
class PostFeedUseCaseImpl2(
    private val repo: PostFeedRepository2,
    private val trackingRepository: TrackingRepository,
    clientConfigRepository: ClientConfigRepository,
    private val likeFeatureRepository: Flag,
    writingAvailabilityRepository: Condition,
    writeBlockedNotifier: Trigger,
) : PostFeedPagingUseCase(
    trackingRepository,
    clientConfigRepository,
    likeFeatureRepository,
    writingAvailabilityRepository,
    writeBlockedNotifier,
), PostFeedActions {

    /**
     * trackingName and feedName override base-class properties with fixed event-name strings.
     */
    override val trackingName: String
        get() = "evvetra.homefeed.networkerror.viewed"

    override val feedName: String
        get() = "evvetra.homefeed.networkerror.refreshcta.tapped"

    override suspend fun hidePost(postId: Long) {
        when (val response = repo.hidePost(postId)) {
            is ApiResult.Success -> {
                handleSuccessState(response.body)
            }

            else -> {}
        }
    }

    override suspend fun unhidePost(postId: Long) {
        // The post is re-fetched with fetchPost, and its result is the only one in this class
        // handled with scrollToTop = true.
        when (val response = repo.fetchPost(postId)) {
            is ApiResult.Success -> handleSuccessState(response.body, scrollToTop = true)
            else -> {}
        }
    }

    override suspend fun loadUserPosts(userId: String) {
        when (val response = repo.getLikedPosts(userId)) {
            is ApiResult.Success -> {
                handleSuccessState(response.body)
            }

            else -> {}
        }
    }

    override suspend fun toggleLike(postId: Long, isLiked: Boolean) {
        trackingRepository.track(
            "evvetra.homefeed.post.like.tapped",
            emptyMap(),
        )
        when (val response = repo.setPostLiked(postId, isLiked)) {
            is ApiResult.Success -> {
                handleSuccessState(response.body)
            }

            else -> {}
        }
    }

    override suspend fun sendMatchAction(userId: String, matchStatus: MatchStatus) {
        // NO_INTERACTION and THEY_LIKED log the likes event; any other status, for example a
        // mutual match, logs the senddm event.
        val eventName = when (matchStatus) {
            MatchStatus.NO_INTERACTION,
            MatchStatus.THEY_LIKED,
            -> "evvetra.homefeed.likes.tapped"

            else -> {
                "evvetra.homefeed.senddm.tapped"
            }
        }
        trackingRepository.track(
            eventName,
            emptyMap(),
        )
        when (val response = repo.getUserPostsForMatch(userId, 0, matchStatus)) {
            is ApiResult.Success -> {
                handleSuccessState(response.body)
            }

            else -> {}
        }
    }

    override suspend fun refreshPost(postItem: PostFeedItem) {
        when (val response = repo.getRelatedPosts(postItem)) {
            is ApiResult.Success -> {
                handleSuccessState(response.body)
            }

            else -> {}
        }
    }

    override suspend fun refreshFeed() {
        showLoading()
    }

    /**
     * The request uses the current inherited pageIndex. Any non-success result shows the error
     * state and returns, leaving isLastPage unchanged.
     */
    override suspend fun loadPage(pageSize: Int) {
        val response = repo.fetchPostFeed(pageIndex, pageSize)

        if (response !is ApiResult.Success) {
            showError()
            return
        }
        // isLastPage is set before the check below, so the decision uses the flag from this
        // response.
        isLastPage = response.body.isLastPage
        // A page with items, or a last page even if it is empty, goes to handleSuccessState. Only
        // an empty, non-last page falls through.
        if (response.body.postFeedItems.isNotEmpty() || isLastPage) {
            handleSuccessState(response.body.postFeedItems)
            return
        }
        // Empty page that is not the last one: move on to the next page
        ++pageIndex
        // The recursion repeats until a page has items, is marked last, or fails. For example, if
        // pageIndex is 2 and page 2 is empty but not last, page 3 is requested next.
        loadPage(pageSize)
    }
}
