/*
 * Keeps one screen state for the group details screen and updates it from two sources. One is a
 * combine over the two feed use cases, the members use case and the report use case; the other is
 * the actions that arrive in handleAction. Feed actions carry a local flag, and the flag picks
 * which of the two feed use cases, and which feed view state, each handler works on. The group
 * itself comes from the repository, while navigation and toasts go out through sendCommand. Every
 * update copies state.value, so each change keeps the fields that other paths have set.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.calvimex.GroupEvent
import app.events6.EvveTraRouter
import app.group.state.GroupDetailsViewState
import app.groupmembers2.GroupMemberAction
import app.groupmembers2.ProfileCommand
import app.groups.ui.GroupDetailsResources
import app.match.MatchStatus
import app.match.PostFeedItem
import app.match.PostFeedState
import app.match.PostFeedViewState
import app.report.model.ReportAction
import app.result.ApiResult
import app.ui.UiCommand
import app.ui.UiEvent
import app.ui.action.UiAction
import com.aa.swipe.evvetra.feature.presentation.groupdetails.domain.GroupDetailsRepository
import com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedExtendedUseCases
import com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedUseCases
import com.aa.swipe.evvetra.feature.presentation.groupmembers.usecases.GroupMembersUseCase
import com.aa.swipe.evvetra.feature.presentation.report.usecases.ReportUseCase
import feed.resources.PostFeedResources
import feed.resources.PostUserInteractionResources
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * View model of the group details screen: the group itself (join and leave), its trending feed,
 * its local feed and its members. The feeds' states are combined into the screen state the same
 * way the home view model combines its feeds.
 */
class GroupDetailsViewModel(
    stateChangeRouter: EvveTraRouter,
    groupDetailsResources: GroupDetailsResources,
    postFeedResources: PostFeedResources,
    postUserInteractionResources: PostUserInteractionResources,
    private val groupDetailsRepository: GroupDetailsRepository,
    private val groupFeedUseCases: GroupFeedExtendedUseCases,
    private val localGroupFeedUseCases: GroupFeedUseCases,
    private val groupMembersUseCase: GroupMembersUseCase,
    private val reportUseCases: ReportUseCase,
) : BaseViewModel<GroupDetailsViewState, EvveTraRouter>(
    router = stateChangeRouter,
    initialState = GroupDetailsViewState(
        resources = groupDetailsResources,
        groupFeedViewState = PostFeedViewState(
            postFeedResources = postFeedResources,
            postUserInteractionResources = postUserInteractionResources
        ),
        localGroupFeedViewState = PostFeedViewState(
            postFeedResources = postFeedResources,
            postUserInteractionResources = postUserInteractionResources
        ),
    )
) {
    /**
     * Both feeds are refreshed one after the other, in this coroutine, before the combine below
     * starts collecting. Screen updates from the flows therefore begin only after both
     * refreshFeed2 calls return.
     */
    init {
        viewModelScope.launch {
            groupFeedUseCases.refreshFeed2()
            localGroupFeedUseCases.refreshFeed2()

            // Nothing reaches the screen until each of the four flows has emitted once; the
            // fields not set here (group, delete dialog, toast flags) are carried over.
            combine(
                groupFeedUseCases.loadPosts(),
                localGroupFeedUseCases.loadPosts(),
                groupMembersUseCase.getState(),
                reportUseCases.getState(),
            ) { groupFeed, localFeed, members, report ->
                state.value.copy(
                    groupFeedViewState = state.value.groupFeedViewState.withFeed(groupFeed, GROUP_FEED_NAME)
                        .copy(reportState = report),
                    localGroupFeedViewState = state.value.localGroupFeedViewState.withFeed(localFeed, LOCAL_FEED_NAME)
                        .copy(reportState = report),
                    groupMemberViewState = members,
                )
            }
                .onEach(::setState)
                .collect()
        }
    }

    /**
     * Maps a use-case feed state onto a feed view state field by field, with feedVisible becoming
     * contentVisible. Fields it does not set, such as the toast author and the delete dialog, keep
     * their values.
     */
    private fun PostFeedViewState.withFeed(feed: PostFeedState, name: String): PostFeedViewState = copy(
        likeEnabled = feed.likeEnabled,
        loadingVisible = feed.loadingVisible,
        errorVisible = feed.errorVisible,
        emptyVisible = feed.emptyVisible,
        contentVisible = feed.feedVisible,
        createPostFabVisible = feed.createPostFabVisible,
        scrollToTop = feed.scrollToTop,
        feedName = name,
        feedItems = feed.feedItems,
    )

    /**
     * A failed fetch leaves the group as it was and only hides the loading overlay.
     */
    private suspend fun loadGroupDetails(groupId: Int) {
        // On success the community item is replaced by the response body.
        val result = groupDetailsRepository.fetchCommunity(groupId)
        if (result is ApiResult.Success) {
            setState(state.value.copy(communityItem = result.body, loadingVisible = false))
        } else {
            setState(state.value.copy(loadingVisible = false))
        }
    }

    /**
     * Only a successful join shows the joined toast; leaving is silent.
     */
    private suspend fun onGroupJoinToggled(groupName: String, groupId: Int, isJoining: Boolean) {
        // isJoining chooses between join and leave in one repository call. On failure nothing
        // changes and no message is sent; on success the returned body replaces the community
        // item.
        val result = groupDetailsRepository.joinOrLeaveCommunity(groupId, isJoining)
        if (result is ApiResult.Success) {
            setState(state.value.copy(communityItem = result.body))
            if (isJoining) {
                sendCommand(
                    GroupEvent.ShowToast(
                        messageId = state.value.resources.joinedGroupMessage,
                        args = listOf(groupName)
                    )
                )
            }
        }
    }

    /**
     * GroupDetailsAction-free feed loads land here from both GroupFeedDisplayed and
     * FooterRefreshTapped, so a footer refresh reloads the group the same way as first display.
     */
    private suspend fun loadFeed(local: Boolean, groupId: Int) {
        if (local) {
            localGroupFeedUseCases.loadGroup(groupId)
        } else {
            groupFeedUseCases.loadGroup(groupId)
        }
    }

    /**
     * A request for more items is served by reloadFeed on whichever feed the flag picks.
     */
    private suspend fun loadNextPage(local: Boolean) {
        if (local) {
            localGroupFeedUseCases.reloadFeed()
        } else {
            groupFeedUseCases.reloadFeed()
        }
    }

    private suspend fun onPostLiked(postId: Long?, liked: Boolean, local: Boolean) {
        // A null post id is ignored without touching either feed.
        if (postId == null) return
        if (local) {
            localGroupFeedUseCases.likePost(postId, liked)
        } else {
            groupFeedUseCases.likePost(postId, liked)
        }
    }

    /**
     * GoToPostTapped and PostCommentTapped both come here, so both open the post; a null id does
     * nothing.
     */
    private suspend fun onPostTapped(postId: Long?) {
        if (postId != null) {
            sendCommand(UiCommand.GoToPostCommand(postId))
        }
    }

    private suspend fun onProfileTapped(userId: String?) {
        if (userId != null) {
            sendCommand(UiCommand.GoToProfileCommand(userId))
        }
    }

    private suspend fun onBlockUserTapped(userId: String, userName: String) {
        // The dialog runs the block handling once the user confirms.
        sendCommand(UiCommand.ShowBlockUser(userId, userName) { onUserBlocked(userId) })
    }

    /**
     * The blocked user's posts are handled in both feeds, and the toast follows both calls.
     */
    private suspend fun onUserBlocked(blockedUserId: String) {
        // Reached from the block dialog's callback and from the "user_blocked" saved-state key.
        // The trending feed is updated before the local one.
        groupFeedUseCases.loadUserPosts(blockedUserId)
        localGroupFeedUseCases.loadUserPosts(blockedUserId)
        sendCommand(GroupEvent.ShowToast(messageId = state.value.resources.userBlockedMessage))
    }

    /**
     * A matched author goes straight to DMs; any other status sends the match action in the tapped
     * feed and caches the author for the toast tap.
     */
    private suspend fun onHeaderCtaTapped(
        local: Boolean,
        userId: String?,
        toastText: String?,
        matchStatus: MatchStatus,
        willInteractionCauseMutual: Boolean
    ) {
        // A null author id returns before any state change or toast.
        if (userId == null) return
        if (matchStatus == MatchStatus.MATCHED) {
            // For a matched author the cached toast authors are cleared in both feeds before DMs
            // open, and no toast is shown.
            resetToastFlags()
            sendCommand(GroupEvent.ShowDMs(userId))
            return
        }
        // The author is cached in the tapped feed before the use case call and before the toast is
        // sent, so it is in place by the time the toast can be tapped. The toast is sent even when
        // toastText is null.
        if (local) {
            setState(
                state.value.copy(
                    localGroupFeedViewState = state.value.localGroupFeedViewState.copy(
                        postToastAuthorId = userId,
                        postToastClickable = willInteractionCauseMutual
                    )
                )
            )
            localGroupFeedUseCases.onMatchStatusTapped(userId, matchStatus)
        } else {
            setState(
                state.value.copy(
                    groupFeedViewState = state.value.groupFeedViewState.copy(
                        postToastAuthorId = userId,
                        postToastClickable = willInteractionCauseMutual
                    )
                )
            )
            groupFeedUseCases.onMatchStatusTapped(userId, matchStatus)
        }
        sendCommand(GroupEvent.ShowToast(message = toastText))
    }

    private suspend fun onToastTapped(userId: String) {
        resetToastFlags()
        sendCommand(GroupEvent.ShowUsersMatched(userId))
    }

    /**
     * Clears the cached toast author and clickability in both feeds, whichever feed set them.
     */
    private fun resetToastFlags() {
        setState(
            state.value.copy(
                groupFeedViewState = state.value.groupFeedViewState.copy(
                    postToastAuthorId = null,
                    postToastClickable = false
                ),
                localGroupFeedViewState = state.value.localGroupFeedViewState.copy(
                    postToastAuthorId = null,
                    postToastClickable = false
                )
            )
        )
    }

    /**
     * Only the tapped feed gets the dialog and the cached id.
     */
    private fun onDeletePostTapped(local: Boolean, postId: Long) {
        if (local) {
            setState(
                state.value.copy(
                    localGroupFeedViewState = state.value.localGroupFeedViewState.copy(
                        deletePostDialogVisible = true,
                        cachedPostIdToDelete = postId
                    )
                )
            )
        } else {
            setState(
                state.value.copy(
                    groupFeedViewState = state.value.groupFeedViewState.copy(
                        deletePostDialogVisible = true,
                        cachedPostIdToDelete = postId
                    )
                )
            )
        }
    }

    /**
     * The post is deleted through the feed whose dialog cached it; with no pending id nothing
     * happens.
     */
    private suspend fun onDeletePostConfirmed() {
        // Both cached ids are read before clearDeleteDialog, which nulls them. If both are set,
        // the local one wins: local 12 and trending 7 loads only post 12 through the local feed.
        val localPostId = state.value.localGroupFeedViewState.cachedPostIdToDelete
        val postId = state.value.groupFeedViewState.cachedPostIdToDelete
        clearDeleteDialog()
        if (localPostId != null) {
            localGroupFeedUseCases.loadPost(localPostId)
        } else if (postId != null) {
            groupFeedUseCases.loadPost(postId)
        } else {
            return
        }
        // The deleted toast is sent only after one of the loadPost calls has run.
        sendCommand(GroupEvent.ShowToast(messageId = state.value.resources.postDeletedMessage))
    }

    /**
     * Hides the dialog and drops the cached id in both feeds, so a dismiss from either feed clears
     * any pending delete.
     */
    private fun clearDeleteDialog() {
        setState(
            state.value.copy(
                groupFeedViewState = state.value.groupFeedViewState.copy(
                    deletePostDialogVisible = false,
                    cachedPostIdToDelete = null
                ),
                localGroupFeedViewState = state.value.localGroupFeedViewState.copy(
                    deletePostDialogVisible = false,
                    cachedPostIdToDelete = null
                )
            )
        )
    }

    /**
     * Each key is removed only after it is handled, so a later check with the same handle does not
     * repeat it.
     */
    private suspend fun consumeSavedState(local: Boolean, savedStateHandle: SavedStateHandle) {
        val newCreatedPostId = savedStateHandle.get<Long>("new_post_created")
        if (newCreatedPostId != null) {
            // A newly created post is shown only in the feed that ran this check.
            if (local) {
                localGroupFeedUseCases.refreshPost(newCreatedPostId)
            } else {
                groupFeedUseCases.refreshPost(newCreatedPostId)
            }
            savedStateHandle.remove<Long>("new_post_created")
        }

        // An updated post item is passed to both feeds, unlike a new post.
        val updatedPostFeedItem = savedStateHandle.get<PostFeedItem>("post_updated")
        if (updatedPostFeedItem != null) {
            groupFeedUseCases.loadPostItem(updatedPostFeedItem)
            localGroupFeedUseCases.loadPostItem(updatedPostFeedItem)
            savedStateHandle.remove<PostFeedItem>("post_updated")
        }

        // A deleted post is handled in both feeds and the toast is sent before the key is removed.
        val deletedPostId = savedStateHandle.get<Long>("post_deleted")
        if (deletedPostId != null) {
            groupFeedUseCases.loadPost(deletedPostId)
            localGroupFeedUseCases.loadPost(deletedPostId)
            sendCommand(GroupEvent.ShowToast(messageId = state.value.resources.postDeletedMessage))
            savedStateHandle.remove<Long>("post_deleted")
        }

        // onUserBlocked also sends the blocked toast, so this key shows the same message as a
        // block from the dialog.
        val blockedUserId = savedStateHandle.get<String>("user_blocked")
        if (blockedUserId != null) {
            onUserBlocked(blockedUserId)
            savedStateHandle.remove<String>("user_blocked")
        }
    }

    /**
     * Actions not listed fall into the empty else branch and are ignored.
     */
    override suspend fun handleAction(action: UiAction) {
        // Some actions share a handler: both join taps call onGroupJoinToggled with true, and both
        // leave taps call it with false. DeletePostTapped passes its restricted flag as the
        // local-feed flag. ToastTapped passes its url field as the user id.
        when (action) {
            // Group actions
            is GroupDetailsAction.GroupDetailsDisplayed -> loadGroupDetails(action.proId)
            is GroupDetailsAction.CloseGroupDetailsTapped -> sendCommand(GroupEvent.CloseGroupDetails)
            is GroupDetailsAction.JoinGroupTapped -> onGroupJoinToggled(action.groupName, action.id, true)
            is GroupDetailsAction.JoinGroupFromMenuTapped -> onGroupJoinToggled(action.groupName, action.id, true)
            is GroupDetailsAction.LeaveGroupTapped -> onGroupJoinToggled(action.groupName, action.id, false)
            is GroupDetailsAction.LeaveGroupFromMenuTapped -> onGroupJoinToggled(action.groupName, action.id, false)
            is GroupDetailsAction.DeletePostTapped -> onDeletePostTapped(action.restricted, action.postId)
            is GroupDetailsAction.DeletePostConfirmed -> onDeletePostConfirmed()
            is GroupDetailsAction.DismissDeleteDialog -> clearDeleteDialog()
            is GroupDetailsAction.ToastTapped -> onToastTapped(action.url)

            // Feed actions
            is UiEvent.GroupFeedDisplayed -> loadFeed(action.local, action.groupId)
            is UiEvent.FooterRefreshTapped -> loadFeed(action.local, action.groupId)
            is UiEvent.FetchMoreAction -> loadNextPage(action.local)
            is UiEvent.CheckForFeedUpdates -> consumeSavedState(action.local, action.savedStateHandle)
            is UiEvent.CreatePostFabTapped -> sendCommand(UiCommand.GoToCreatePost(action.groupId))
            is UiEvent.GoToPostTapped -> onPostTapped(action.postId)
            is UiEvent.PostCommentTapped -> onPostTapped(action.postId)
            is UiEvent.PostLikeTapped -> onPostLiked(action.postId, action.liked, action.local)
            is UiEvent.UserProfileTapped -> onProfileTapped(action.userId)
            is UiEvent.BlockUserTapped -> onBlockUserTapped(action.userId, action.userName)
            is UiEvent.HeaderCTATapped -> onHeaderCtaTapped(
                action.local,
                action.userId,
                action.toastText,
                action.matchStatus,
                action.willInteractionCauseMutual
            )

            // Member actions
            is GroupMemberAction.GroupMembersDisplayed -> groupMembersUseCase.fetchGroupMembers(action.groupId)
            is GroupMemberAction.GroupMembersRefreshed ->
                groupMembersUseCase.fetchGroupMembers(action.groupId, isRefresh = true)
            is GroupMemberAction.LoadMoreGroupMembers -> groupMembersUseCase.fetchMoreGroupMembers(action.groupId)
            is GroupMemberAction.GroupMemberTapped -> sendCommand(ProfileCommand.GoToProfileCommand(action.userId))

            // Report actions
            is ReportAction.ShowReportPost -> reportUseCases.startReport(action.postId, null, action.userFirstName)
            is ReportAction.ReportReasonSelected -> reportUseCases.selectReason(action.reasonId)
            is ReportAction.ConfirmReport -> reportUseCases.submitReport()
            is ReportAction.ReportToasted -> reportUseCases.clearReasons()
            is ReportAction.CancelReport -> reportUseCases.loadReasons()

            else -> {}
        }
    }

    companion object {
        /** Written into the feed states; they identify the two feeds. */
        private const val GROUP_FEED_NAME = "groupfeed"
        private const val LOCAL_FEED_NAME = "localgroupfeed"
    }
}
