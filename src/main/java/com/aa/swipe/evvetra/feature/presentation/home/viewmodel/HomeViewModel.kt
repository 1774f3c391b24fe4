/*
 * Drives a home screen with two post feeds, a communities tab and a report flow, and keeps all of
 * it in one HomeViewState for the UI. At construction it starts post-view tracking and refreshes
 * both feeds. It then combines five state flows, from the home, two feed, community and report use
 * cases, into that state for as long as the view model's scope lives. UI actions arrive through
 * handleAction, which routes each one to a handler that tracks an analytics event, calls a use
 * case, edits one slice of the state with setState, or sends a command such as a toast or
 * navigation. Most feed handlers take a local flag that picks either the local feed's use case and
 * state or the home feed's. Short-lived data such as the cached post id and the toast author lives
 * in the state, and the combined flow keeps it because it copies from the current state.
 */
package com.aa.swipe.evvetra.feature.presentation.home.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import app.community.JoinCommunitiesEvent
import com.aa.swipe.evvetra.feature.domain.Switch2
import com.aa.swipe.evvetra.feature.presentation.calvimex.usecases.CalviMexUseCase
import com.aa.swipe.evvetra.feature.presentation.home.usecases.HomeStateProvider
import com.aa.swipe.evvetra.feature.presentation.home.usecases.PostViewTrackingUseCase
import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedActions
import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedUseCase
import com.aa.swipe.evvetra.feature.presentation.report.usecases.ReportUseCase
import discover.group.CalviMexAction
import discover.group.CalviMexEffect
import discover.group.CalviMexViewState
import discover.settings.DiscoverSettings
import feed.resources.PostFeedResources
import feed.resources.PostUserInteractionResources
import guidelines.GuidelinesAction
import guidelines.GuidelinesEvent
import app.events.AnalyticsEvent
import app.events.HomeViewState
import app.events.NavigationEvent
import app.home.resources.HomeResources
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.events6.EvveTraRouter
import app.events6.trackViewedProfile
import app.match.FeedAction
import app.match.FeedCommand
import app.match.MatchStatus
import app.match.PostFeedItem
import app.match.PostFeedViewState
import app.report.model.ReportAction
import tracking.TrackingRepository

/**
 * Owns the screen state seeded below. The home and local feeds start from identical
 * PostFeedViewState values built from the same resources, and only the feed name and the data
 * written in init tell them apart. The private dependencies are the sources the init block
 * combines and the targets of the action handlers. postViewedUseCase is started in init and
 * stopped in onCleared.
 */
class HomeViewModel(
    stateChangeRouter: EvveTraRouter,
    homeResources: HomeResources,
    postFeedResources: PostFeedResources,
    postUserInteractionResources: PostUserInteractionResources,
    calviMexResources: DiscoverSettings,
    private val homeUseCase: HomeStateProvider,
    private val postFeedUseCases: PostFeedActions,
    private val localPostFeedUseCases: PostFeedUseCase,
    private val calviMexUseCases: CalviMexUseCase,
    private val reportUseCases: ReportUseCase,
    private val postViewedUseCase: PostViewTrackingUseCase,
    private val trackingRepository: TrackingRepository,
    private val profileFeatureRepository: Switch2
) : BaseViewModel<HomeViewState, EvveTraRouter>(
    router = stateChangeRouter,
    initialState = HomeViewState(
        postFeedViewState = PostFeedViewState(
            postFeedResources = postFeedResources,
            postUserInteractionResources = postUserInteractionResources
        ),
        localPostFeedViewState = PostFeedViewState(
            postFeedResources = postFeedResources,
            postUserInteractionResources = postUserInteractionResources
        ),
        calviMexTabViewState = CalviMexViewState(
            calviMexResources = calviMexResources
        ),
        homeResources = homeResources
    )
) {
    init {

        // Paired with stop() in onCleared, so view tracking runs for the view model's whole
        // lifetime.
        postViewedUseCase.start()

        viewModelScope.launch {

            // Both feeds get refreshFeed2 before their flows are obtained. These calls run one
            // after another in this coroutine, so the combine below starts only after both have
            // returned.
            postFeedUseCases.refreshFeed2()
            localPostFeedUseCases.refreshFeed2()

            val stateFlow1 = homeUseCase.getState()
            val stateFlow2 = postFeedUseCases.loadPosts()
            val stateFlow3 = localPostFeedUseCases.loadPosts()
            val stateFlow4 = calviMexUseCases.getState()
            val stateFlow5 = reportUseCases.getState()

            // combine emits nothing until each of the five flows has emitted once, then rebuilds
            // the whole state whenever any of them emits. The collect below keeps this coroutine
            // running until viewModelScope is cancelled or every flow completes.
            combine(
                stateFlow1,
                stateFlow2,
                stateFlow3,
                stateFlow4,
                stateFlow5,
            ) { state1, state2, state3, state4, state5 ->

                val postFeedViewState = this@HomeViewModel.state.value.postFeedViewState.copy(
                    likeEnabled = state2.likeEnabled,
                    loadingVisible = state2.loadingVisible,
                    errorVisible = state2.errorVisible,
                    emptyVisible = state2.emptyVisible,
                    contentVisible = state2.feedVisible,
                    createPostFabVisible = state2.createPostFabVisible,
                    scrollToTop = state2.scrollToTop,
                    feedName = HOME_FEED_NAME,
                    feedItems = state2.feedItems,
                    reportState = state5,
                )

                // Each feed slice is copied from the current state rather than rebuilt. Fields the
                // handlers own, such as the delete dialog, the cached post id, the toast author
                // and the comments prompt, therefore survive every emission. Both feeds receive
                // the same report state.
                val localPostFeedViewState = this@HomeViewModel.state.value.localPostFeedViewState.copy(
                    likeEnabled = state3.likeEnabled,
                    loadingVisible = state3.loadingVisible,
                    errorVisible = state3.errorVisible,
                    emptyVisible = state3.emptyVisible,
                    contentVisible = state3.feedVisible,
                    createPostFabVisible = state3.createPostFabVisible,
                    scrollToTop = state3.scrollToTop,
                    feedName = LOCAL_FEED_NAME,
                    feedItems = state3.feedItems,
                    reportState = state5,

                )

                // Only the two community lists come from the community flow; the other fields of
                // the tab state stay as they are.
                val calviMexViewState = this@HomeViewModel.state.value.calviMexTabViewState.copy(
                    discoverCommunities = state4.discoverCommunities,
                    myCommunities = state4.myCommunities
                )

                // Caps the badge text: a counter of 100 becomes "99+", while 99 stays "99" and 0
                // becomes "0".
                val notificationCounterText = if (state1.newActivityCounter > NEW_ACTIVITY_TOP_BOUNDARY) {
                    NEW_ACTIVITY_TOP_BOUNDARY_DESC
                } else {
                    state1.newActivityCounter.toString()
                }

                // The result goes to setState through onEach. avatarVisible is read from isOn() at
                // each emission, not observed, so a change to it shows only when one of the five
                // flows emits again.
                this@HomeViewModel.state.value.copy(
                    postFeedViewState = postFeedViewState,
                    localPostFeedViewState = localPostFeedViewState,
                    calviMexTabViewState = calviMexViewState,
                    currentUserId = state1.currentUserId,
                    currentUserImageUrl = state1.currentUserImageUrl,
                    avatarVisible = profileFeatureRepository.isOn(),
                    isUserBanned = state1.isUserBanned,
                    isBanPermanent = state1.isBanPermanent,
                    banDuration = state1.banDuration,
                    hasNewActivity = state1.hasNewActivity,
                    newActivityCounter = notificationCounterText
                )
            }
                .onEach(::setState)
                .collect()
        }
    }

    /**
     * Handles a deletion reported back through saved state. The post is hidden in both feeds,
     * whichever one showed it, and then the post-deleted toast is sent.
     */
    private suspend fun onPostDeleted(postId: Long) {
        localPostFeedUseCases.hidePost(postId)
        postFeedUseCases.hidePost(postId)
        sendCommand(
            NavigationEvent.ShowToast(
                messageId = state.value.homeResources.postDeletedMessage
            )
        )
    }

    /**
     * Shared by the feed's group tap and the communities tab's tap; it only sends the GroupOpened
     * effect carrying the id.
     */
    suspend fun openCommunity(groupId: Int) {
        sendCommand(
            CalviMexEffect.GroupOpened(
                groupId = groupId
            )
        )
    }

    suspend fun onActivityBellTapped() {
        trackingRepository.track("evvetra.homefeed.activitybell.tapped", emptyMap())
        sendCommand(NavigationEvent.GoToActivity)
    }

    private suspend fun onBlockUserTapped(
        isLocalFeed: Boolean,
        userId: String?,
        username: String?
    ) {

        // A null user id drops the tap silently, with no tracking. A null username is passed to
        // the dialog as an empty string.
        if (userId != null) {

            trackingRepository.track(if (isLocalFeed) {
                    "evvetra.homefeed.localfeed.ellipsetapped.blocktapped"
                } else {
                    "evvetra.homefeed.ellipsetapped.blocktapped"
                }, emptyMap())

            // The dialog runs the block handling once the user confirms
            sendCommand(
                FeedCommand.ShowBlockUser(userId, username.orEmpty()) {
                    onUserBlocked(userId)
                }
            )
        }
    }

    /**
     * Sends GoToGuidelines; it is reached from the community guidelines action.
     */
    suspend fun onNotificationsOpened() {
        sendCommand(GuidelinesEvent.GoToGuidelines)
    }

    suspend fun onCreatePostTapped() {

        trackingRepository.track("evvetra.homefeed.createpostfab.tapped", emptyMap())

        if (postFeedUseCases.isRefreshing()) {
            sendCommand(FeedCommand.GoToCreatePost)
        }
    }

    suspend fun onCreatePostEmptyStateTapped() {

         trackingRepository.track("evvetra.homefeed.createpostemptystatecta.tapped", emptyMap())

        if (postFeedUseCases.isRefreshing()) {
            sendCommand(FeedCommand.GoToCreatePost)
        }
    }

    /**
     * Runs when a delete is confirmed. The local feed's cached id wins over the home feed's, and
     * if both are null nothing happens. The id is read before clearPostFeedState, which nulls both
     * cached ids. The dialog is closed and the toast sent before the post is hidden in both feeds.
     */
    private suspend fun loadInitialPosts() {

        val postId = state.value.localPostFeedViewState.cachedPostIdToDelete ?:
                    state.value.postFeedViewState.cachedPostIdToDelete

        if (postId == null) return

        clearPostFeedState(postDeleted = true)
        postFeedUseCases.hidePost(postId)
        localPostFeedUseCases.hidePost(postId)
    }

    /**
     * Only opens the confirmation dialog and deletes nothing. The id is cached in the tapped
     * feed's state for loadInitialPosts to read on confirm. A null id skips both the tracking and
     * the dialog.
     */
    private fun onDeletePostTapped(
        isLocalFeed: Boolean,
        postId: Long?
    ) {

        if (postId == null) return

        if (isLocalFeed) {

            trackingRepository.track("evvetra.homefeed.localfeed.ellipsetapped.deleteposttapped", emptyMap())

            setState(
                state.value.copy(
                    localPostFeedViewState = state.value.localPostFeedViewState.copy(
                        deletePostDialogVisible = true,
                        cachedPostIdToDelete = postId
                    )
                )
            )

        } else {

            trackingRepository.track("evvetra.homefeed.ellipsetapped.deleteposttapped", emptyMap())

            setState(
                state.value.copy(
                    postFeedViewState = state.value.postFeedViewState.copy(
                        deletePostDialogVisible = true,
                        cachedPostIdToDelete = postId
                    )
                )
            )
        }
    }

    /**
     * Clears the pending delete in both feeds at once, whichever feed opened the dialog. The
     * post-deleted toast is sent only when [postDeleted], not when the dialog is dismissed.
     */
    private suspend fun clearPostFeedState(postDeleted: Boolean = false) {

        setState(
            state.value.copy(
                localPostFeedViewState = state.value.localPostFeedViewState.copy(
                    deletePostDialogVisible = false,
                    cachedPostIdToDelete = null
                ),
                postFeedViewState = state.value.postFeedViewState.copy(
                    deletePostDialogVisible = false,
                    cachedPostIdToDelete = null
                )
            )
        )

        if (postDeleted) sendCommand(
            NavigationEvent.ShowToast(
                messageId = state.value.homeResources.postDeletedMessage
            )
        )
    }

    /**
     * Applies results that other screens left in the saved state. Four keys are checked
     * independently in a fixed order, so one call can handle several. Each key is removed only
     * after its handler returns, so a later CheckForFeedUpdates does not apply it twice. A handler
     * that throws leaves its own key and any later keys in place.
     */
    private suspend fun consumeSavedState(
        isLocalFeed: Boolean,
        savedStateHandle: SavedStateHandle
    ) {

        val newCreatedPostId = savedStateHandle.get<Long>("new_post_created")

        if (newCreatedPostId != null) {

            // Only the new-post case uses isLocalFeed, unhiding the post in that one feed.
            // Updates, deletions and blocks touch both feeds.
            refreshPost(
                postId = newCreatedPostId,
                isLocalFeed = isLocalFeed
            )
            savedStateHandle.remove<Long>("new_post_created")
        }

        val updatedPostFeedItem = savedStateHandle.get<PostFeedItem>("post_updated")

        if (updatedPostFeedItem != null) {

            onPostUpdated(updatedPostFeedItem)
            savedStateHandle.remove<PostFeedItem>("post_updated")
        }

        val updatedPostId = savedStateHandle.get<Long>("post_deleted")

        if (updatedPostId != null) {

            onPostDeleted(updatedPostId)
            savedStateHandle.remove<Long>("post_deleted")
        }

        val blockedUserId = savedStateHandle.get<String>("user_blocked")

        if (blockedUserId != null) {

            onUserBlocked(blockedUserId)
            savedStateHandle.remove<String>("user_blocked")
        }
    }

    suspend fun onFooterViewed(local: Boolean) {

         trackingRepository.track(if (local) {
                "evvetra.homefeed.localfeed.footer.viewed"
            } else {
                "evvetra.homefeed.footer.viewed"
            }, emptyMap())
    }

    /**
     * Tracks first, then runs the same refresh as the refresh button.
     */
    suspend fun onFooterRefreshTapped(local: Boolean){

        trackingRepository.track(if (local) {
                "evvetra.homefeed.localfeed.footer.refresh.tapped"
            } else {
                "evvetra.homefeed.footer.refresh.tapped"
            }, emptyMap())

        refreshFeed(local)
    }

    suspend fun onGroupJoinToggled(
        groupName: String,
        groupId: Int,
        isJoining: Boolean
    ) {

        // updateMembership reports whether anything changed. The toast, formatted with the group
        // name, is sent only for a successful join, never for leaving or for a call that changed
        // nothing.
        val joinStateChanged = calviMexUseCases.updateMembership(groupId, isJoining)

        if (joinStateChanged && isJoining) {
            sendCommand(
                NavigationEvent.ShowToast(
                    messageId = state.value.homeResources.joinedGroupMessage,
                    args = listOf(groupName)
                )
            )
        }
    }

    suspend fun onCommunityTapped(communityId: Int) {

        trackingRepository.track("evvetra.discovercommunities.community.tapped", emptyMap())

        openCommunity(communityId)
    }

    /**
     * Handles the header call-to-action. For a MATCHED user it clears the toast fields in both
     * feeds and opens DMs. For any other status it records the author and clickability in the
     * tapped feed's state, sends the match action and shows toastText, which may be null. A null
     * user id does nothing.
     */
    private suspend fun onSendDirectMessage(
        isLocalFeed: Boolean,
        userId: String?,
        toastText: String?,
        matchStatus: MatchStatus,
        willInteractionCauseMutual: Boolean
    ) {

        if (userId == null) return

        if (matchStatus == MatchStatus.MATCHED) {

            resetStateFlags()

            trackingRepository.track(if (isLocalFeed) {
                    "evvetra.localfeed.senddm.tapped"
                } else {
                    "evvetra.homefeed.senddm.tapped"
                }, emptyMap())

            sendCommand(
                NavigationEvent.ShowDMs(
                    userId = userId
                )
            )

            return
        }

        // The author id and clickable flag stay in this feed's state until resetStateFlags clears
        // them, which happens on the next MATCHED tap or when openChat runs.
        if (isLocalFeed) {
            setState(
                state.value.copy(
                    localPostFeedViewState = state.value.localPostFeedViewState.copy(
                        postToastAuthorId = userId,
                        postToastClickable = willInteractionCauseMutual
                    )
                )
            )
            localPostFeedUseCases.sendMatchAction(userId, matchStatus)
        } else {
            setState(
                state.value.copy(
                    postFeedViewState = state.value.postFeedViewState.copy(
                        postToastAuthorId = userId,
                        postToastClickable = willInteractionCauseMutual
                    )
                )
            )
            postFeedUseCases.sendMatchAction(userId, matchStatus)
        }

        sendCommand(NavigationEvent.ShowToast(message = toastText))
    }

    private fun onMenuTapped(isLocalFeed: Boolean){

        trackingRepository.track(if (isLocalFeed){
                "evvetra.homefeed.localfeed.ellipse.tapped"
            } else {
                "evvetra.homefeed.ellipse.tapped"
            }, emptyMap())
    }

    /**
     * A null post id is ignored; isPostLiked is passed unchanged to the chosen feed's toggleLike.
     */
    private  suspend fun onPostLiked(postId: Long?, isPostLiked: Boolean, isLocalFeed: Boolean) {

        if (postId == null) return

        if (isLocalFeed) {
            localPostFeedUseCases.toggleLike(postId, isPostLiked)
        } else {
            postFeedUseCases.toggleLike(postId, isPostLiked)
        }
    }

    private suspend fun reportSubmit() {
        reportUseCases.submitReport()
    }

    private suspend fun selectReportReason(reason: Int) {
        reportUseCases.selectReason(reason)
    }

    private suspend fun cancelReport() {
        reportUseCases.clearReasons()
    }

    /**
     * Starts a report on the post with no comment id. The report flow's state reaches both feeds
     * through the combined state.
     */
    private suspend fun reportPost(
        postId: Long,
        userName: String
    ) {

        reportUseCases.startReport(
            postId = postId,
            commentId = null,
            userName = userName
        )
    }

    /**
     * Every call refreshes the home state first, whatever the index. Indices other than 0, 1 and 2
     * do nothing more, and index 2 refreshes both feeds.
     */
    suspend fun onTabSelected(index: Int) {

        homeUseCase.refresh()

        when (index) {

            0 -> {
                localPostFeedUseCases.refreshFeed()

                trackingRepository.track("evvetra.homefeed.foryou.tapped", emptyMap())
            }

            1 -> {
                postFeedUseCases.refreshFeed()

                trackingRepository.track("evvetra.homefeed.local.tapped", emptyMap())
            }
            2 -> {

                localPostFeedUseCases.refreshFeed()
                postFeedUseCases.refreshFeed()

                trackingRepository.track("evvetra.homefeed.groups.tapped", emptyMap())
            }
        }
    }

    /**
     * Clears the post toast fields in both feeds before navigating, so the toast state does not
     * outlive the move to the matched screen.
     */
    private suspend fun openChat(chatUserId: String) {

        resetStateFlags()

        sendCommand(
            NavigationEvent.ShowUsersMatched(chatUserId)
        )
    }

    /**
     * A null id does nothing. Otherwise the tap is recorded twice: once as a profile view of that
     * user and once as a plain tap event.
     */
    private  suspend fun onProfileTapped(actionUserId: String?) {

        if (actionUserId != null) {

            trackingRepository.trackViewedProfile(
                id = "evvetra.integration.profilenavigation",
                viewedUserId = actionUserId
            )

            trackingRepository.track("evvetra.homefeed.profile.tapped", emptyMap())

            if (postFeedUseCases.hasMorePages()) {
                sendCommand(FeedCommand.GoToProfileCommand(actionUserId))
            }
        }
    }

    suspend fun onSettingsTapped() {
        sendCommand(NavigationEvent.GoToCurrentUserProfile)
    }

    /**
     * Called both from the block dialog's callback and for the user_blocked saved-state key. Both
     * feeds receive the blocked id before the blocked toast is sent.
     */
    private suspend fun onUserBlocked(blockedUserId: String) {

        postFeedUseCases.loadUserPosts(blockedUserId)
        localPostFeedUseCases.loadUserPosts(blockedUserId)

        sendCommand(
            NavigationEvent.ShowToast(
                messageId = state.value.homeResources.userBlockedMessage
            )
        )
    }

    /**
     * Clears the toast fields in both feeds at once, not just in the feed that set them.
     */
    private fun resetStateFlags() {
        setState(
            state.value.copy(
                localPostFeedViewState = state.value.localPostFeedViewState.copy(
                    postToastAuthorId = null,
                    postToastClickable = false
                ),
                postFeedViewState = state.value.postFeedViewState.copy(
                    postToastAuthorId = null,
                    postToastClickable = false
                )
            )
        )
    }

    /**
     * The edited item goes to both feeds, as with deletions.
     */
    private suspend fun onPostUpdated(postFeedItem: PostFeedItem) {

        localPostFeedUseCases.refreshPost(postFeedItem)
        postFeedUseCases.refreshPost(postFeedItem)
    }

    /**
     * Unhides the new post in one feed and sends the post-created toast; the other feed is left
     * unchanged.
     */
    private suspend fun refreshPost(
        postId: Long,
        isLocalFeed: Boolean
    ) {

        if (isLocalFeed) {
            localPostFeedUseCases.unhidePost(postId)
        } else {
            postFeedUseCases.unhidePost(postId)
        }

        sendCommand(
            NavigationEvent.ShowToast(
                messageId = state.value.homeResources.postCreatedMessage
            )
        )
    }

    /**
     * Runs when a feed is displayed: it calls fetchPostFeed without the refresh flag, which
     * refreshFeed sets to true.
     */
    suspend fun clearFeed(local: Boolean) {

        if (local) {
            localPostFeedUseCases.fetchPostFeed()
        } else {
            postFeedUseCases.fetchPostFeed()
        }
    }

    /**
     * Paging action: for the chosen feed it calls reloadFeed.
     */
    suspend fun loadNextPage(local: Boolean) {

        if (local) {
            localPostFeedUseCases.reloadFeed()
        } else {
            postFeedUseCases.reloadFeed()
        }
    }

    suspend fun refreshFeed(local: Boolean) {

        if (local) {
            localPostFeedUseCases.fetchPostFeed(isRefresh = true)
        } else {
            postFeedUseCases.fetchPostFeed(isRefresh = true)
        }
    }

    /**
     * A null post id skips both tracking and navigation. A comment tap leads to the same
     * GoToPostCommand, with a different event name.
     */
    suspend fun onPostTapped(postId: Long?, local: Boolean) {

        if (postId != null) {
            trackingRepository.track(if (local) {
                    "evvetra.homefeed.localfeed.post.tapped"
                } else {
                    "evvetra.homefeed.post.tapped"
                }, emptyMap())

            sendCommand(FeedCommand.GoToPostCommand(postId))
        }
    }

    /**
     * The feed name comes from the action, not from the feed state, and is passed with the id to
     * the tracker started in init.
     */
    suspend fun onPostViewed(
        postId: Long?,
        feedName: String
    ){
        if (postId != null) {
            postViewedUseCase.trackPostViewed(postId,feedName)
        }
    }

    suspend fun onPostCommentTapped(postId: Long?, local: Boolean) {
        if (postId != null) {
            trackingRepository.track(if (local) {
                    "evvetra.homefeed.localfeed.post.comment.tapped"
                } else {
                    "evvetra.homefeed.post.comment.tapped"
                }, emptyMap())
            sendCommand(FeedCommand.GoToPostCommand(postId))
        }
    }

    /**
     * Opens the comments of the first post in the feed showing the prompt, the same way a comment
     * tap does, and hides the prompt.
     */
    private suspend fun onCommentsPromptPrimaryTapped() {
        // The local feed is chosen only when its prompt flag is set; otherwise the home feed's
        // items are used.
        val local = state.value.localPostFeedViewState.showCommentsPrompt
        val feedItems = if (local) {
            state.value.localPostFeedViewState.feedItems
        } else {
            state.value.postFeedViewState.feedItems
        }
        // The prompt is hidden first. With an empty feed, firstOrNull gives null and the comment
        // handler does nothing, but the prompt still closes.
        hideCommentsPrompt()
        onPostCommentTapped(feedItems.firstOrNull()?.postId, local)
    }

    /**
     * Hides the prompt in both feeds. The secondary prompt action also lands here.
     */
    private fun hideCommentsPrompt() {
        setState(
            state.value.copy(
                localPostFeedViewState = state.value.localPostFeedViewState.copy(showCommentsPrompt = false),
                postFeedViewState = state.value.postFeedViewState.copy(showCommentsPrompt = false)
            )
        )
    }

    /**
     * Single entry point for UI actions. Each listed action type maps to one handler, and any
     * unlisted action falls to the empty else. JoinLeaveCommunityTapped inverts joined, so tapping
     * a community with joined true calls onGroupJoinToggled with isJoining false.
     */
    override suspend fun handleAction(action: UiAction) {

        when(action) {
            // Home actions
            is AnalyticsEvent.HomeDisplayed -> homeUseCase.refresh()
            is AnalyticsEvent.ActivityTapped -> onActivityBellTapped()
            is AnalyticsEvent.CurrentUserAvatarTapped -> onSettingsTapped()
            is AnalyticsEvent.HomeCommunityTabSelected -> onTabSelected(action.index)
            is AnalyticsEvent.ToastTapped -> openChat(action.userId)

            // PostFeed actions
            is FeedAction.PostFeedDisplayed -> clearFeed(action.local)
            is FeedAction.RefreshTapped -> refreshFeed(action.local)
            is FeedAction.FooterRefreshViewed -> onFooterViewed(action.local)
            is FeedAction.FooterRefreshTapped -> onFooterRefreshTapped(action.local)
            is FeedAction.FetchMoreAction -> loadNextPage(action.local)
            is FeedAction.CreatePostTapped -> onCreatePostEmptyStateTapped()
            is FeedAction.CreatePostFabTapped -> onCreatePostTapped()
            is FeedAction.PostTapped -> onPostTapped(action.postId, action.local)
            is FeedAction.MenuTapped -> onMenuTapped(action.local)
            is FeedAction.PostViewed -> onPostViewed(action.postId, action.feedName)
            is FeedAction.PostCommentTapped -> onPostCommentTapped(action.postId, action.local)
            is FeedAction.PostLikeTapped -> onPostLiked(action.postId, action.liked, action.local)
            is FeedAction.UserProfileTapped -> onProfileTapped(action.userId)
            is FeedAction.BlockUserTapped -> onBlockUserTapped(action.local, action.userId, action.userName)
            is FeedAction.DeletePostTapped -> onDeletePostTapped(action.local, action.postId)
            is FeedAction.DeletePostConfirmed -> loadInitialPosts()
            is FeedAction.DismissDeleteDialog -> clearPostFeedState()
            is FeedAction.HeaderCTATapped -> onSendDirectMessage(action.local, action.userId, action.toastText, action.matchStatus, action.willInteractionCauseMutual)
            is FeedAction.CheckForFeedUpdates -> consumeSavedState(action.local, action.savedStateHandle)
            is FeedAction.GroupTapped -> openCommunity(action.groupId)
            is FeedAction.PromptPrimaryTapped -> onCommentsPromptPrimaryTapped()
            is FeedAction.PromptSecondaryTapped -> hideCommentsPrompt()

            // DiscoverCommunity actions
            is CalviMexAction.TabDisplayed -> onDiscoverViewed()
            is CalviMexAction.GroupTapped -> onCommunityTapped(action.groupId)
            is JoinCommunitiesEvent.JoinLeaveCommunityTapped -> onGroupJoinToggled(action.groupName, action.communityId, !action.joined)

            // Report actions
            is ReportAction.ShowReportPost -> reportPost(action.postId, action.userFirstName)
            is ReportAction.ReportReasonSelected -> selectReportReason(action.reasonId)
            is ReportAction.ConfirmReport -> reportSubmit()
            is ReportAction.ReportToasted -> cancelReport()
            is ReportAction.CancelReport -> reportUseCases.loadReasons()

            // Guidelines actions
            is GuidelinesAction.CommunityGuidelinesTapped -> onNotificationsOpened()

            else -> {}
        }
    }

    /**
     * Tracks the view, then refreshes community data; the new lists arrive through the combined
     * flow.
     */
    suspend fun onDiscoverViewed() {

        trackingRepository.track(
            "evvetra.discovercommunities.viewed", emptyMap()
        )

        calviMexUseCases.refresh()
    }

    /**
     * Stops the tracker started in init before the base class clears.
     */
    override fun onCleared() {
        postViewedUseCase.stop()
        super.onCleared()
    }

    /**
     * Holds the feed names stamped on the two view states in init, and the cap and text for the
     * activity badge.
     */
    companion object {

        private const val HOME_FEED_NAME = "homefeed"
        private const val LOCAL_FEED_NAME = "localfeed"
        private const val NEW_ACTIVITY_TOP_BOUNDARY = 99
        private const val NEW_ACTIVITY_TOP_BOUNDARY_DESC = "99+"
    }
}
