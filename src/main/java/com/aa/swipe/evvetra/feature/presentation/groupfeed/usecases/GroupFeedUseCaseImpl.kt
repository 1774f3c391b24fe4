/*
 * Loads the posts of one group into the paging logic inherited from PostFeedPagingUseCase, and
 * handles single-post, liked-post, match and related-post requests against GroupFeedRepository.
 * Each request's success body goes to handleSuccessState, and other results are ignored, except in
 * loadPage, which calls showError. The stored group id is shared state: loadGroup must run before
 * reloadFeed or loadPage will request anything.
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
import com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.GroupFeedRepository
import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedPagingUseCase

class GroupFeedUseCaseImpl(
    private val repo: GroupFeedRepository,
    private val trackingRepository: TrackingRepository,
    clientConfigRepository: ClientConfigRepository,
    private val likeFeatureRepository: Flag,
    writingAvailabilityRepository: Condition,
    writeBlockedNotifier: Trigger
): PostFeedPagingUseCase(
    trackingRepository,
    clientConfigRepository,
    likeFeatureRepository,
    writingAvailabilityRepository,
    writeBlockedNotifier
), GroupFeedExtendedUseCases {
    /**
     * Null until loadGroup sets it, and while it is null reloadFeed and loadPage return without a
     * repository call.
     */
    private var groupId: Int? = null

    override suspend fun loadPost(postId: Long) {
        when (val response = repo.hidePost(postId)) {
            is ApiResult.Success -> {
                handleSuccessState(response.body)
            }
            else -> {}
        }
    }

    /**
     * This is the only loader here that passes true as the second argument to handleSuccessState.
     */
    override suspend fun refreshPost(postId: Long) {
        when (val response = repo.fetchPost(postId)) {
            is ApiResult.Success -> {
                handleSuccessState(response.body, true)
            }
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

    override suspend fun reloadFeed() {
        groupId ?: return
        super.reloadFeed()
    }

    /**
     * The tap is tracked before the request, so it is recorded even if the request fails.
     */
    override suspend fun likePost(postId: Long, isLiked: Boolean) {
        trackingRepository.track("evvetra.communitydetails.post.like.tapped", emptyMap())
        when (val response = repo.setPostLiked(postId, isLiked)) {
            is ApiResult.Success -> {
                handleSuccessState(response.body)
            }
            else -> {}
        }
    }

    override suspend fun onMatchStatusTapped(userId: String, matchStatus: MatchStatus) {
        // For example, NO_INTERACTION or THEY_LIKED yields the likes label, and every other status
        // yields the senddm label.
        val label = matchStatus.let {
            when (it) {
                MatchStatus.NO_INTERACTION, MatchStatus.THEY_LIKED -> "evvetra.communitydetailsfeed.likes.tapped"
                else -> "evvetra.communitydetailsfeed.senddm.tapped"
            }
        }

        trackingRepository.track(label, emptyMap())
        // The page argument is always 1, whatever state the paging holds.
        when (val response = repo.getUserPostsForMatch(userId, 1, matchStatus)) {
            is ApiResult.Success -> handleSuccessState(response.body)
            else -> {}
        }
    }

    override suspend fun loadGroup(groupId: Int) {
        // The id is stored before fetchPostFeed(false) runs, so the loadPage call that follows can
        // read it.
        this.groupId = groupId
        fetchPostFeed(false)
    }

    override suspend fun loadPostItem(postItem: PostFeedItem) {
        when (val response = repo.getRelatedPosts(postItem)) {
            is ApiResult.Success -> {
                handleSuccessState(response.body)
            }
            else -> {}
        }
    }

    override val trackingName: String
        get() = "evvetra.homefeed.networkerror.viewed"
    override val feedName: String
        get() = "evvetra.homefeed.networkerror.refreshcta.tapped"

    /**
     * When a page is empty and not the last, pageIndex goes up and the method calls itself until a
     * page has items or is the last. For example, if pages 4 and 5 are empty and page 6 has posts,
     * one call makes three requests and leaves pageIndex at 6.
     */
    override suspend fun loadPage(pageSize: Int) {
        val groupId = groupId ?: return
        when (val response = repo.loadGroupFeed(groupId, pageIndex, pageSize)) {
            is ApiResult.Success -> {
                // isLastPage is set before the check below, so the check uses this response's
                // value.
                isLastPage = response.body.isLastPage
                if (response.body.postFeedItems.isNotEmpty() || isLastPage) {
                    handleSuccessState(response.body.postFeedItems)
                } else {
                    // Empty page that is not the last one: move on to the next page
                    ++pageIndex
                    loadPage(pageSize)
                }
            }

            else -> showError()
        }
    }
}
