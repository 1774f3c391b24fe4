/*
 * Drives the activity feed screen by relaying between a fetch use case and the UI. At construction
 * it subscribes to the use case's state flow, and each emission is copied into the view state
 * through FeedUpdateCollector and setState. UI actions go either to use case calls (initialize,
 * refresh, load more) or to tracking calls followed by navigation commands sent with sendCommand.
 * Opening a profile is gated by a condition; when it is not met, a trigger fires instead of
 * navigating.
 */
package com.aa.swipe.evvetra.feature.presentation.activity.viewmodel

import androidx.lifecycle.viewModelScope
import app.activityfeed.ActivityFeedAction
import app.activityfeed.ActivityFeedEvent
import app.activityfeed.ActivityFeedViewState
import app.activityfeed2.ActivityFeedResources
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import app.events6.EvveTraRouter
import app.events6.trackViewedProfile
import tracking.TrackingRepository
import com.aa.swipe.evvetra.feature.domain.Condition
import com.aa.swipe.evvetra.feature.domain.Trigger
import com.aa.swipe.evvetra.feature.presentation.activity.usecases.FetchActivityFeedUpdatesState
import com.aa.swipe.evvetra.feature.presentation.activity.usecases.FetchActivityFeedUpdatesUseCase
import com.e2p.network._openapigen.evvetra._enum.ReactionType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ActivityFeedViewModel(
    stateChangeRouter: EvveTraRouter,
    activityFeedResources: ActivityFeedResources,
    private val fetchActivityFeedUpdatesUseCases: FetchActivityFeedUpdatesUseCase,
    private val trackingRepository: TrackingRepository,
    private val writingAvailabilityRepository: Condition,
    private val writeBlockedNotifier: Trigger,
) : BaseViewModel<ActivityFeedViewState, EvveTraRouter>(
        stateChangeRouter,
        ActivityFeedViewState(
            activityFeedResources = activityFeedResources,
        ),
    ) {
    /**
     * Collection starts here rather than on ActivityFeedDisplayed, so anything the use case emits
     * after initialize() reaches the view state; it runs until viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            fetchActivityFeedUpdatesUseCases
                .getState()
                .collect(FeedUpdateCollector())
        }
    }

    private inner class FeedUpdateCollector : FlowCollector<FetchActivityFeedUpdatesState> {
        override suspend fun emit(value: FetchActivityFeedUpdatesState) {
            applyUpdates(value)
        }

        /**
         * Reads state.value at emission time and overwrites only these five fields, so other view
         * state fields such as the resources passed at construction keep their current values.
         */
        suspend fun applyUpdates(fetchState: FetchActivityFeedUpdatesState) {
            setState(
                state.value.copy(
                    loadingVisible = fetchState.loadingVisible,
                    errorVisible = fetchState.errorVisible,
                    emptyVisible = fetchState.emptyVisible,
                    contentVisible = fetchState.contentVisible,
                    updates = fetchState.updates,
                ),
            )
        }
    }

    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is ActivityFeedAction.ActivityFeedDisplayed -> {
                fetchActivityFeedUpdatesUseCases.initialize()
            }

            is ActivityFeedAction.RefreshTapped -> {
                // Differs from pull-to-refresh only in the argument passed to refresh.
                fetchActivityFeedUpdatesUseCases.refresh(2)
            }

            is ActivityFeedAction.PullToRefresh -> {
                fetchActivityFeedUpdatesUseCases.refresh(1)
            }

            is ActivityFeedAction.LoadMoreAction -> {
                fetchActivityFeedUpdatesUseCases.fetchMoreUpdates()
            }

            is ActivityFeedAction.CloseTapped -> {
                handleDismissed()
            }

            is ActivityFeedAction.ProfileTapped -> {
                openProfile(action.userId)
            }

            is ActivityFeedAction.ActivityTapped -> {
                reactToPost(action.postId, action.commentId, action.postType)
            }
        }
    }

    /**
     * The dismissal is tracked before the close command is sent.
     */
    private suspend fun handleDismissed() {
        trackingRepository.track("evvetra.activityupdates.view.dismissed", emptyMap())
        sendCommand(ActivityFeedEvent.CloseActivityFeed)
    }

    /**
     * Tracks a tap on a feed item by its reaction type, then asks for the post to open. For
     * example, a Like with commentId 5 records "commentliked" and then sends PostOpened(postId).
     */
    suspend fun reactToPost(
        postId: Long?,
        commentId: Long?,
        postType: Int,
    ) {
        // A null postId does nothing: no tracking and no command.
        if (postId != null) {
            if (postType == ReactionType.Like.value) {
                if (commentId == null) {
                    trackingRepository.track("evvetra.activityupdates.postliked.tapped", emptyMap())
                } else {
                    trackingRepository.track("evvetra.activityupdates.commentliked.tapped", emptyMap())
                }
            } else if (postType == ReactionType.Comment.value) {
                trackingRepository.track("evvetra.activityupdates.postcomment.tapped", emptyMap())
            } else if (postType == ReactionType.FollowUpComment.value) {
                trackingRepository.track("evvetra.activityupdates.followupcomment.tapped", emptyMap())
            }
            // Sent for any postType with a non-null postId, including types matched by none of the
            // branches above, which skip tracking.
            sendCommand(ActivityFeedEvent.PostOpened(postId))
        }
    }

    /**
     * A null userId does nothing.
     */
    suspend fun openProfile(userId: String?) {
        if (userId != null) {
            trackingRepository.trackViewedProfile(
                id = "evvetra.integration.profilenavigation",
                viewedUserId = userId,
            )
            trackingRepository.track("evvetra.activityupdates.profile.tapped", emptyMap())
            // Both tracking calls above run before this check, so a profile tap is recorded even
            // when navigation is blocked and the trigger fires.
            if (writingAvailabilityRepository.isMet()) {
                sendCommand(ActivityFeedEvent.UserOpened(userId))
            } else {
                writeBlockedNotifier.fire()
            }
        }
    }
}
