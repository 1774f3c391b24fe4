/*
 * Runs post feed actions against the repository. On ApiResult.Success each passes the body to
 * handleSuccessState, inherited from PostFeedPagingUseCase; other results are silently dropped,
 * except in loadPage, which calls showError. Like taps and match actions record a tracking event
 * before their request. loadPage reads and advances the inherited pageIndex and sets isLastPage,
 * skipping empty pages until items arrive or the last page is reached.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.usecases

import clientconfig.ClientConfigRepository
import app.match.MatchStatus
import app.match.PostFeedItem
import app.result.ApiResult
import tracking.TrackingRepository
import com.aa.swipe.evvetra.feature.domain.Condition
import com.aa.swipe.evvetra.feature.domain.Flag
import com.aa.swipe.evvetra.feature.domain.Trigger
import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedWithLocationRepository

/**
 * trackingRepository and likeFeatureRepository are kept as properties here and are also handed to
 * the base class, so both share the same instances.
 */
internal class PostFeedUseCaseImpl(
    private val repo: PostFeedWithLocationRepository,
    private val trackingRepository: TrackingRepository,
    clientConfigRepository: ClientConfigRepository,
    private val likeFeatureRepository: Flag,
    writingAvailabilityRepository: Condition,
    writeBlockedNotifier: Trigger
) : PostFeedUseCase,
    PostFeedPagingUseCase(
        trackingRepository,
        clientConfigRepository,
        likeFeatureRepository,
        writingAvailabilityRepository,
        writeBlockedNotifier
    ) {
    override suspend fun hidePost(postId: Long) {
        when (val result = repo.hidePost(postId)) {
            is ApiResult.Success -> handleSuccessState(result.body)
            else -> {}
        }
    }

    /**
     * Unhiding refetches the post rather than calling a dedicated endpoint, and passes true as the
     * second argument to handleSuccessState.
     */
    override suspend fun unhidePost(postId: Long) {
        when (val result = repo.fetchPost(postId)) {
            is ApiResult.Success -> handleSuccessState(result.body, true)
            else -> {}
        }
    }

    override suspend fun loadUserPosts(userId: String) {
        when (val result = repo.getLikedPosts(userId)) {
            is ApiResult.Success -> handleSuccessState(result.body)
            else -> {}
        }
    }

    override suspend fun toggleLike(
        postId: Long,
        isLiked: Boolean
    ) {
        // The event is tracked before the request, so it is recorded even when the like request
        // fails.
        trackingRepository.track("evvetra.homefeed.localfeed.post.like.tapped", emptyMap())
        when (val result = repo.setPostLiked(postId, isLiked)) {
            is ApiResult.Success -> handleSuccessState(result.body)
            else -> {}
        }
    }

    override suspend fun sendMatchAction(
        userId: String,
        matchStatus: MatchStatus
    ) {
        // This local feedName shadows the overridden property below. NO_INTERACTION and THEY_LIKED
        // pick the likes event; every other status picks the send-DM event.
        val feedName =
            when (matchStatus) {
                MatchStatus.NO_INTERACTION, MatchStatus.THEY_LIKED ->
                    "evvetra.localfeed.likes.tapped"
                else -> "evvetra.localfeed.senddm.tapped"
            }
        trackingRepository.track(feedName, emptyMap())
        when (val result = repo.getUserPostsForMatch(userId, 2, matchStatus)) {
            is ApiResult.Success -> handleSuccessState(result.body)
            else -> {}
        }
    }

    override suspend fun refreshPost(postItem: PostFeedItem) {
        when (val result = repo.getRelatedPosts(postItem)) {
            is ApiResult.Success -> handleSuccessState(result.body)
            else -> {}
        }
    }

    override suspend fun refreshFeed() {
        // Only shows loading; pageIndex and isLastPage are not reset here.
        showLoading()
    }

    override suspend fun loadPage(pageSize: Int) {
        val result =
            repo.fetchPostFeed(
                pageIndex,
                pageSize
            )
        // A failure stops paging with pageIndex and isLastPage unchanged, so a retry requests the
        // same page.
        if (result !is ApiResult.Success) {
            showError()
            return
        }
        isLastPage = result.body.isLastPage
        // Example: page 0 returns no items and is not last, so pageIndex becomes 1 and page 1 is
        // fetched; if it returns 3 items they are delivered and pageIndex stays 1. Each
        // consecutive empty page adds one recursive call.
        if (result.body.postFeedItems.isNotEmpty() ||
            isLastPage
        ) {
            this.handleSuccessState(result.body.postFeedItems)
            return
        }
        // fetch next page (recursively)
        ++pageIndex
        loadPage(pageSize)
    }

    /**
     * Event names the base class reads for network-error tracking.
     */
    override val trackingName: String
        get() = "evvetra.homefeed.localfeed.networkerror.viewed"

    override val feedName: String
        get() = "evvetra.homefeed.localfeed.networkerror.refreshcta.tapped"
}
