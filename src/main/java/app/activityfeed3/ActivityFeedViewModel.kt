/*
 * Drives the activity feed screen. On creation it starts collecting feed updates into its state
 * through UpdatesCollector, and it turns profile and post taps into tracking events followed by a
 * navigation effect. The initial state holds only the injected resources, and each later update
 * copies it with new feed fields. A tap with a null id does nothing, and actions other than the
 * two tap types are ignored.
 */
package app.activityfeed3

import androidx.lifecycle.viewModelScope
import routing.StateChangeRouter
import com.e2p.network._openapigen.evvetra._enum.ReactionType
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import app.activityfeed.ActivityFeedAction
import feedcontract.ActivityFeedEffect
import feedcontract.ActivityFeedState
import feedresources.ActivityFeedResources
import feedupdates.FetchActivityFeedUpdatesUseCases
import kotlinx.coroutines.launch
import tracking.TrackingRepository

class ActivityFeedViewModel(
    stateChangeRouter: StateChangeRouter,
    activityFeedResources: ActivityFeedResources,
    private val fetchActivityFeedUpdatesUseCases: FetchActivityFeedUpdatesUseCases,
    private val trackingRepository: TrackingRepository
) : BaseViewModel<ActivityFeedState, StateChangeRouter>(
    stateChangeRouter,
    ActivityFeedState(resources = activityFeedResources)
) {

    init {
        // Collection runs in viewModelScope, so it lasts until the view model is cleared; each
        // emitted update replaces the feed fields of the current state.
        viewModelScope.launch {
            fetchActivityFeedUpdatesUseCases.fetch().collect(UpdatesCollector(this@ActivityFeedViewModel))
        }
    }

    private suspend fun handleProfileAction(userId: String?) {
        userId?.let {
            trackingRepository.trackEvent("evvetra.integration.profilenavigation")
            trackingRepository.trackEvent("evvetra.activityupdates.profile.tapped")
            emitEffect(ActivityFeedEffect.OpenProfile(userId = userId))
        }
    }

    private suspend fun handlePostAction(postId: Long?, commentId: Long?, postType: Int) {
        postId?.let {
            // Tracking depends on the reaction type: a like is logged as a post like or a comment
            // like depending on whether commentId is null, and a type matching none of the three
            // values logs nothing but still opens the post.
            if (postType == ReactionType.Like.value) {
                when (commentId) {
                    null -> trackingRepository.trackEvent("evvetra.activityupdates.postliked.tapped")
                    else -> trackingRepository.trackEvent("evvetra.activityupdates.commentliked.tapped")
                }
            } else if (postType == ReactionType.Comment.value) {
                trackingRepository.trackEvent("evvetra.activityupdates.postcomment.tapped")
            } else if (postType == ReactionType.FollowUpComment.value) {
                trackingRepository.trackEvent("evvetra.activityupdates.followupcomment.tapped")
            }
            emitEffect(ActivityFeedEffect.OpenPost(postId = postId))
        }
    }

    override suspend fun onAction(action: UiAction) {
        when (action) {
            is ActivityFeedAction.ProfileTapped -> handleProfileAction(action.userId)
            is ActivityFeedAction.PostReaction -> handlePostAction(action.postId, action.commentId, action.postType)
        }
    }
}
