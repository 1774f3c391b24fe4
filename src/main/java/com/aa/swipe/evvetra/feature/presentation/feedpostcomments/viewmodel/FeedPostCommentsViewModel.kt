/*
 * Drives the post-comments screen by routing each UI action from handleAction to a method. That
 * method either updates the immutable view state through copy and setState, sends a one-shot
 * FeedAction command for navigation, toasts or feed updates, or hands work to the like, comments
 * or report use case. The init block combines the three use cases' state flows and writes each
 * result into the view state, so use-case changes reach the screen without explicit calls. The
 * delete flow shares commentToDelete, which is -1 when no comment is selected and gates the delete
 * bottom sheet. The report and block flows read the target user, post, comment and name that a
 * long press stores in reportState.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import com.aa.swipe.evvetra.feature.domain.Trigger
import com.aa.swipe.evvetra.feature.domain.Condition
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.FeedPostCommentsUseCase
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.LikeUseCase
import com.aa.swipe.evvetra.feature.presentation.report.usecases.ReportUseCase
import app.feed.postcomments.FeedPostCommentsResources
import app.feed.FeedAction
import app.feed.FeedCommentAction
import app.feed.FeedPostCommentsViewState
import app.match.MatchStatus
import feed.resources.PostUserInteractionResources
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.events6.EvveTraRouter
import app.events6.trackViewedProfile
import app.report.model.ReportAction
import tracking.TrackingRepository

/**
 * The view state starts from the two resource objects only. The Condition and Trigger pair gates
 * writing actions: when the condition is not met, the trigger fires instead of the action.
 */
class FeedPostCommentsViewModel(
    stateChangerouter: EvveTraRouter,
    private val feedPostCommentsResources: FeedPostCommentsResources,
    postUserInteractionResources: PostUserInteractionResources,
    private val postUseCases: LikeUseCase,
    private val feedPostCommentsUseCases: FeedPostCommentsUseCase,
    private val reportUseCases: ReportUseCase,
    private val trackingRepository: TrackingRepository,
    private val writingAvailabilityRepository: Condition,
    private val writeBlockedNotifier: Trigger,
) : BaseViewModel<FeedPostCommentsViewState, EvveTraRouter>(
    router = stateChangerouter,
    initialState = FeedPostCommentsViewState(
        feedPostCommentsResources = feedPostCommentsResources,
        postUserInteractionResources = postUserInteractionResources,
    ),
) {

    /**
     * Each branch forwards the action's fields unchanged to one method, so behaviour changes
     * belong in the target method or in the mapping here. The target is decided by the method
     * body, not its name; for example, SendCommentTapped reaches deleteCommentById, which posts
     * the typed comment.
     */
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is FeedCommentAction.BlockAndReportBottomSheetCancelTapped -> dismissDialog()
            is FeedCommentAction.BlockUserBottomSheetTapped -> onBlockUserTapped()
            is FeedCommentAction.BlockUserTapped -> blockUser(action.userId, action.userName)
            FeedCommentAction.CloseTapped -> onBackTapped()
            is FeedCommentAction.CommentCharLimitExceeded -> showCommentLimit()
            is FeedCommentAction.CommentFieldFocused -> onCommentFieldTapped()
            is FeedCommentAction.CommentFieldUpdated -> onCommentTextChanged(action.commentText)
            is FeedCommentAction.CommentLikeTapped -> setCommentLiked(
                commentId = action.commentId,
                postId = action.postId,
                liked = action.liked,
            )

            is FeedCommentAction.CommentLongPressed -> blockCommentUser(
                userId = action.userId,
                userName = action.userName,
                postId = action.postId,
                commentId = action.commentId,
            )

            is FeedCommentAction.DeleteCommentConfirmed -> deleteComment(action.postId, action.commentId)
            FeedCommentAction.DeleteCommentBottomSheetCancelTapped -> onCommentDismissed()
            FeedCommentAction.DeleteCommentBottomSheetTapped -> onTextFieldFocused()
            FeedCommentAction.DeletePostConfirmed -> onEllipseBlockRequested()
            FeedCommentAction.DeletePostTapped -> onCommentAddedKeyboardHidden()
            FeedCommentAction.DismissDeleteDialog -> clearCommentInput()
            FeedCommentAction.FeedPostCommentsDismissed -> onViewDismissed()
            is FeedCommentAction.FeedPostCommentsDisplayed -> loadPostComments(action.postId)
            is FeedCommentAction.GroupTapped -> onGroupSelected(action.groupId)
            is FeedCommentAction.HeaderCTATapped -> onMatchStatusUpdated(
                userId = action.userId,
                toastText = action.toastText,
                matchStatus = action.matchStatus,
            )

            FeedCommentAction.PostCommentTapped -> onCommentTapped()
            is FeedCommentAction.PostLikeTapped -> onLikeToggled(action.liked)
            FeedCommentAction.OptionsTapped -> onEllipseTapped()
            FeedCommentAction.ReportCommentBottomSheetTapped -> onReportCommentBottomSheetTapped()
            is FeedCommentAction.SendCommentTapped -> deleteCommentById(action.postId)
            is FeedCommentAction.UserBlocked -> onUserNameTapped(action.userId)
            is ReportAction.ConfirmReport -> onReportDismissed()
            is ReportAction.ReportReasonSelected -> onReportReasonSelected(action.reasonId)
            is ReportAction.ReportToasted -> onReportSubmitted()
            is ReportAction.ShowReportPost -> reportPost(
                postId = action.postId,
                userName = action.userFirstName,
            )

            is FeedCommentAction.ToastTapped -> onAvatarTapped(action.userId)
            FeedCommentAction.KeyboardDismissed -> onKeyboardDismissed()
            is FeedCommentAction.UserProfileTapped -> openProfile(action.userId)
            // CancelReport reloads the report reasons directly through the report use case rather
            // than through a helper method.
            ReportAction.CancelReport -> reportUseCases.loadReasons()
        }
    }

    init {
        // Mirrors the post, comments and report states into the view state.
        viewModelScope.launch {
            // The refresh runs before the flows are read, and the collect below suspends for as
            // long as viewModelScope lives.
            feedPostCommentsUseCases.refresh()
            val postUseCaseStates = postUseCases.getState()
            val feedPostCommentsStates = feedPostCommentsUseCases.getState()
            val reportStates = reportUseCases.getState()
            // Each emission copies state.value as it is at that moment, so locally set fields such
            // as commentText and the dialog flags survive. Only likeEnabled, reportState,
            // postState and feedPostCommentsState are replaced wholesale. This means a later
            // emission overwrites any commentCount written by updateCommentCount and any report
            // target written by blockCommentUser.
            combine(
                flow = postUseCaseStates,
                flow2 = feedPostCommentsStates,
                flow3 = reportStates,
            ) { postStates, postCommentStates, reportStates ->
                state.value.copy(
                    likeEnabled = postCommentStates.likeEnabled,
                    reportState = reportStates,
                    postState = postStates,
                    feedPostCommentsState = postCommentStates,
                )
            }.onEach { newState ->
                setState(newState)
            }.collect()
        }
    }

    /**
     * A null id returns before tracking. A non-null id is tracked even when navigation is then
     * blocked and the trigger fires instead.
     */
    private suspend fun openProfile(userId: String?) {
        if (userId == null) return
        trackingRepository.trackViewedProfile(
            id = "evvetra.integration.profilenavigation",
            viewedUserId = userId,
        )
        if (writingAvailabilityRepository.isMet()) {
            sendCommand(FeedAction.GoToProfileCommand(userId))
        } else {
            writeBlockedNotifier.fire()
        }
    }

    /**
     * The toast resource receives MAX_COMMENT_LENGTH (2000) as its single format argument.
     */
    suspend fun showCommentLimit() {
        sendCommand(
            FeedAction.ShowToast(
                messageId = feedPostCommentsResources.postCommentMaxCharLimitMessage,
                args = listOf(
                    MAX_COMMENT_LENGTH
                )
            )
        )
    }

    /**
     * Every tap is tracked. On rejection the token is incremented, for example 0 to 1 to 2, so
     * each rejection yields a state that differs from the previous one even when nothing else
     * changed.
     */
    fun onCommentFieldTapped() {
        trackingRepository.track("evvetra.postdetail.commenttextfield.tapped", emptyMap())
        if (!writingAvailabilityRepository.isMet()) {
            writeBlockedNotifier.fire()
            setState(
                state.value.copy(
                    commentFocusRejectionToken = state.value.commentFocusRejectionToken + 1,
                ),
            )
        }
    }

    suspend fun setCommentLiked(postId: Long, commentId: Long, liked: Boolean) {
        // postId is passed by name and commentId positionally as the second argument, which
        // differs from this method's own parameter order.
        feedPostCommentsUseCases.setCommentLiked(postId = postId, commentId, liked)
    }

    suspend fun updateCommentCount() {
        // The count is the size of the comments use case's current list, so 5 loaded items give
        // commentCount 5. A null postFeedItem stays null.
        val commentCount = feedPostCommentsUseCases.getState().value.commentItems.size
        val currentState = state.value
        val postState = currentState.postState

        setState(
            currentState.copy(
                postState = postState.copy(
                    postFeedItem = postState.postFeedItem?.copy(
                        commentCount = commentCount,
                    ),
                ),
            ),
        )
    }

    suspend fun refreshPostStats() {
        // Pushes the current post item so the feed shows the same counts and status. This does
        // nothing before a post has loaded.
        state.value.postState.postFeedItem?.let { post ->
            sendCommand(FeedAction.UpdatePostItemOnFeed(post))
        }
    }

    /**
     * On the viewer's own comment, this opens the delete dialog with that comment selected. On
     * anyone else's comment, it opens the report sheet and stores the target in reportState for
     * onReportCommentBottomSheetTapped and onBlockUserTapped.
     */
    suspend fun blockCommentUser(userId: String?, userName: String?, postId: Long, commentId: Long) {
        if (userId == null) return
        if (feedPostCommentsUseCases.isAuthor(userId)) {
            setState(state.value.copy(deleteDialogVisible = true, commentToDelete = commentId))
        } else {
            setState(
                state.value.copy(
                    reportBottomSheetVisible = true,
                    reportState = state.value.reportState.copy(
                        userId = userId,
                        postId = postId,
                        commentId = commentId,
                        userName = userName,
                    ),
                ),
            )
        }
    }

    suspend fun blockUser(userId: String?, userName: String?) {
        if (userId == null) return
        trackingRepository.track("evvetra.postdetail.ellipsetapped.blocktapped", emptyMap())
        // A null name becomes an empty string. Once blocking completes, the callback removes that
        // user's posts from the feed.
        sendCommand(
            FeedAction.ShowBlockUser(
                userId = userId,
                userName = userName.orEmpty(),
                onBlocked = { onUserNameTapped(userId) },
            ),
        )
    }

    fun onCommentTapped() {
        trackingRepository.track("evvetra.postdetail.post.comment.tapped", emptyMap())
    }

    fun onCommentTextChanged(commentText: String) {
        // The send button is enabled only for text with a non-whitespace character, so "  " leaves
        // it disabled.
        setState(
            state.value.copy(
                commentText = commentText,
                commentCTAEnabled = commentText.isNotBlank(),
            ),
        )
    }

    fun onCommentDismissed() {
        setState(state.value.copy(deleteDialogVisible = false))
    }

    fun onTextFieldFocused() {
        // The -1 sentinel means no comment is selected, so the sheet opens only after a long press
        // on the viewer's own comment. When it does open, the sheet replaces the dialog.
        if (state.value.commentToDelete == -1L) {
            return
        }
        setState(state.value.copy(deleteBottomSheetVisible = true, deleteDialogVisible = false))
    }

    suspend fun deleteComment(postId: Long, commentId: Long) {
        // The recount reads the use case's list after deleteComment returns. The selection is then
        // reset and the sheet hidden, the post is pushed to the feed, and finally the toast is
        // shown.
        feedPostCommentsUseCases.deleteComment(postId = postId, commentId = commentId)
        updateCommentCount()
        clearCommentInput()
        refreshPostStats()
        sendCommand(FeedAction.ShowToast(messageId = state.value.postCommentDeletedMessage))
    }

    fun dismissDialog() {
        setState(
            state.value.copy(
                reportBottomSheetVisible = false,
            ),
        )
    }

    suspend fun onEllipseBlockRequested() {
        // The post is deleted first and the delete selection reset. The feed is told to drop the
        // post only when a post item is loaded.
        postUseCases.deletePost()
        clearCommentInput()
        state.value.postState.postFeedItem?.let { post ->
            sendCommand(
                FeedAction.DeletePostFromFeed(
                    postId = post.postId,
                ),
            )
        }
    }

    fun onCommentAddedKeyboardHidden() {
        // Unlike onTextFieldFocused, this opens the delete sheet without checking whether a
        // comment is selected.
        setState(state.value.copy(deleteBottomSheetVisible = true))
    }

    fun clearCommentInput() {
        // Resets both the sheet flag and the -1 selection sentinel together, so a stale comment id
        // cannot reopen the sheet.
        setState(
            state.value.copy(
                deleteBottomSheetVisible = false,
                commentToDelete = -1L,
            ),
        )
    }

    suspend fun onGroupSelected(groupId: Int) {
        sendCommand(FeedAction.GoToGroupDetails(groupId))
    }

    suspend fun onMatchStatusUpdated(userId: String?, toastText: String?, matchStatus: MatchStatus) {
        if (userId == null) return
        // A matched user only opens direct messages. Any other status shows the given toast text,
        // which may be null, then updates the match status and pushes the post to the feed.
        if (matchStatus == MatchStatus.MATCHED) {
            sendCommand(FeedAction.ShowDMs(userId))
        } else {
            sendCommand(FeedAction.ShowToast(message = toastText))
            postUseCases.handleUserMatchStatus(userId = userId, matchStatus = matchStatus)
            refreshPostStats()
        }
    }

    fun onKeyboardDismissed() {
        trackingRepository.track("evvetra.postdetail.commentadded.keyboarddismissed", emptyMap())
    }

    fun onEllipseTapped() {
        trackingRepository.track("evvetra.postdetail.ellipse.tapped", emptyMap())
    }

    suspend fun onLikeToggled(liked: Boolean) {
        postUseCases.setPostLiked(liked)
    }

    suspend fun onReportCommentBottomSheetTapped() {
        // The sheet is hidden first. A comment report starts only when both postId and commentId
        // were stored by a long press; a missing name becomes an empty string.
        setState(state.value.copy(reportBottomSheetVisible = false))
        state.value.reportState.postId?.let { postId ->
            state.value.reportState.commentId?.let { commentId ->
                reportComment(postId, commentId, state.value.reportState.userName.orEmpty())
            }
        }
    }

    suspend fun onReportDismissed() {
        reportUseCases.submitReport()
    }

    suspend fun onReportReasonSelected(reasonId: Int) {
        reportUseCases.selectReason(reasonId)
    }

    suspend fun onReportSubmitted() {
        reportUseCases.clearReasons()
    }

    fun onViewDismissed() {
        trackingRepository.track("evvetra.postdetail.view.dismissed", emptyMap())
    }

    suspend fun deleteCommentById(postId: Long?) {
        // A null post id is ignored. The comment posted is whatever commentText currently holds.
        if (postId == null) return
        val success = feedPostCommentsUseCases.postComment(postId = postId, commentText = state.value.commentText)
        // On failure the typed text and the enabled button stay as they are, so the same text can
        // be sent again.
        if (!success) return
        updateCommentCount()
        refreshPostStats()
        // Clearing the text also disables the send button, matching the blank-text rule in
        // onCommentTextChanged.
        setState(state.value.copy(commentText = "", commentCTAEnabled = false))
        sendCommand(FeedAction.ShowToast(messageId = state.value.postCommentPostedMessage))
    }

    suspend fun reportComment(postId: Long, commentId: Long, userName: String) {
        reportUseCases.startReport(
            postId = postId,
            commentId = commentId,
            userName = userName,
        )
    }

    suspend fun reportPost(postId: Long, userName: String) {
        // A null commentId marks the report as being about the post itself.
        reportUseCases.startReport(
            postId = postId,
            commentId = null,
            userName = userName,
        )
    }

    suspend fun onAvatarTapped(userId: String?) {
        if (userId == null) return
        sendCommand(
            FeedAction.ShowUsersMatched(
                userId = userId,
            ),
        )
    }

    suspend fun onUserNameTapped(userId: String) {
        // Removes every post by this user from the feed. This runs both as the block callback and
        // for the UserBlocked action.
        sendCommand(
            FeedAction.DeletePostsByUserFromFeed(
                userId = userId,
            ),
        )
    }

    private suspend fun onBackTapped() {
        trackingRepository.track("evvetra.postdetail.back.tapped", emptyMap())
        sendCommand(FeedAction.DismissPost)
    }

    suspend fun loadPostComments(postId: Long) {
        // Post data and the comment list are loaded one after the other, each through its own use
        // case.
        postUseCases.loadComments(postId)
        feedPostCommentsUseCases.getComments(postId)
    }

    suspend fun onBlockUserTapped() {
        // The sheet is hidden first. Blocking uses the user stored in reportState and is skipped
        // when no user was stored.
        setState(state.value.copy(reportBottomSheetVisible = false))
        state.value.reportState.userId?.let { userId -> blockUser(userId, state.value.reportState.userName.orEmpty()) }
    }

    companion object {
        /**
         * This value is used only as the toast argument in showCommentLimit; nothing in this class
         * checks comment length against it.
         */
        const val MAX_COMMENT_LENGTH = 2000
    }
}
