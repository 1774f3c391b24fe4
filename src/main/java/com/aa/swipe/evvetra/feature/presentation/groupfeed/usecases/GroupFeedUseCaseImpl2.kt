/*
 * Adapts the inherited paging feed logic to a single group's feed. Repository calls that return
 * posts pass a Success body to the inherited handleSuccessState, and loadPage supplies pages for
 * the selected group. The shared state is groupId: loadGroup sets it, and loadPage and reloadFeed
 * do nothing until it is set. Likes and match-status taps record a tracking event before the
 * repository call. Only loadPage reacts to a failed result, by calling showError; the other
 * methods drop failures silently.
 */
package com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases

import clientconfig.ClientConfigRepository
import app.match.MatchStatus
import app.match.PostFeedItem
import app.result.ApiResult
import tracking.TrackingRepository
import com.aa.swipe.evvetra.feature.domain.Condition
import com.aa.swipe.evvetra.feature.domain.Flag
import com.aa.swipe.evvetra.feature.domain.Trigger
import com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.LocalGroupFeedRepository
import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedPagingUseCase

/**
 * Implementation of GroupFeedUseCases that extends PostFeedPagingUseCase
 */
class GroupFeedUseCaseImpl2(
    private val repo: LocalGroupFeedRepository,
    private val trackingRepository: TrackingRepository,
    clientConfigRepository: ClientConfigRepository,
    private val likeFeatureRepository: Flag,
    writingAvailabilityRepository: Condition,
    writeBlockedNotifier: Trigger
) : PostFeedPagingUseCase(
    trackingRepository,
    clientConfigRepository,
    likeFeatureRepository,
    writingAvailabilityRepository,
    writeBlockedNotifier
), GroupFeedUseCases {

    /**
     * Null until loadGroup runs; while it is null, loadPage and reloadFeed return without loading
     * anything.
     */
    private var groupId: Int? = null

    override suspend fun loadPost(postId: Long) {
        // The result comes from repo.hidePost, and only a Success body is passed on.
        val postResult = repo.hidePost(postId)
        if (postResult is ApiResult.Success)
            handleSuccessState(postResult.body)
    }

    override suspend fun refreshPost(postId: Long) {
        val postResult = repo.fetchPost(postId)
        if (postResult is ApiResult.Success)
            // This is the only handleSuccessState call here that passes true as its second
            // argument.
            handleSuccessState(postResult.body, true)
    }

    override suspend fun loadUserPosts(userId: String) {
        val postResult = repo.getLikedPosts(userId)
        if (postResult is ApiResult.Success)
            handleSuccessState(postResult.body)
    }

    override suspend fun reloadFeed() {
        if (groupId != null) {
            super.reloadFeed()
        }
    }

    override suspend fun likePost(postId: Long, isLiked: Boolean) {
        trackingRepository.track("evvetra.communitydetails.local.post.like.tapped", emptyMap())
        val postResult = repo.setPostLiked(postId, isLiked)
        if (postResult is ApiResult.Success)
            handleSuccessState(postResult.body)
    }

    override suspend fun onMatchStatusTapped(userId: String, matchStatus: MatchStatus) {
        // NO_INTERACTION and THEY_LIKED record the likes event, and every other status records the
        // send-DM event.
        val trackingName = if (matchStatus == MatchStatus.NO_INTERACTION || matchStatus == MatchStatus.THEY_LIKED) {
            "evvetra.communitydetailslocalfeed.likes.tapped"
        } else {
            "evvetra.communitydetailslocalfeed.senddm.tapped"
        }
        trackingRepository.track(trackingName, emptyMap())
        val postResult = repo.getUserPostsForMatch(userId, 3, matchStatus)
        if (postResult is ApiResult.Success)
            handleSuccessState(postResult.body)
    }

    override suspend fun loadGroup(groupId: Int) {
        // The id is stored before fetchPostFeed(false) runs, because loadPage and reloadFeed skip
        // their work while groupId is null.
        this.groupId = groupId
        fetchPostFeed(false)
    }

    override suspend fun loadPostItem(postItem: PostFeedItem) {
        val postResult = repo.getRelatedPosts(postItem)
        if (postResult is ApiResult.Success)
            handleSuccessState(postResult.body)
    }

    override suspend fun loadPage(pageSize: Int) {
        // Without a group, the page load is skipped and no error is shown.
        val groupId = groupId ?: return
        val postFeedResult = repo.loadGroupFeed(groupId, pageIndex, pageSize)
        if (postFeedResult is ApiResult.Success) {
            val postFeed = postFeedResult.body
            isLastPage = postFeed.isLastPage
            // An empty page that is not the last one advances pageIndex and recurses. For example,
            // if pageIndex 2 comes back empty and more pages remain, page 3 is loaded next, and
            // this repeats until a page has items or is the last.
            if (postFeed.postFeedItems.isEmpty() && !isLastPage) {
                // Empty page that is not the last one: go on with the next page
                pageIndex += 1
                pageIndex
                loadPage(pageSize)
            } else
                handleSuccessState(postFeed.postFeedItems)
        } else
            showError()
    }

    /**
     * Both overrides hand fixed event strings to the base class.
     */
    override val trackingName: String
        get() = "evvetra.homefeed.localfeed.networkerror.viewed"
    override val feedName: String
        get() = "evvetra.homefeed.localfeed.networkerror.refreshcta.tapped"
}
