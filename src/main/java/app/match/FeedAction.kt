/*
 * Defines the closed set of feed-screen events as UiAction subtypes, so a `when` over FeedAction
 * can be exhaustive. Most events carry a local flag with their payload. Post and user ids are
 * nullable here, while the matching FeedCommand types take non-null ids.
 */
package app.match

import androidx.lifecycle.SavedStateHandle
import app.ui.action.UiAction

sealed class FeedAction : UiAction() {
    data class RefreshTapped(val local: Boolean) : FeedAction()
    data class FetchMoreAction(val local: Boolean) : FeedAction()
    /**
     * Unlike the other actions, this one carries the SavedStateHandle itself, so whoever handles
     * it gets saved screen state.
     */
    data class CheckForFeedUpdates(
        val local: Boolean,
        val savedStateHandle: SavedStateHandle
    ) : FeedAction()
    data class FooterRefreshTapped(val local: Boolean) : FeedAction()
    data class FooterRefreshViewed(val local: Boolean) : FeedAction()
    data class PostFeedDisplayed(val local: Boolean) : FeedAction()
    data class PostViewed(
        val postId: Long?,
        val feedName: String
    ) : FeedAction()
    data class PostLikeTapped(
        val postId: Long?,
        val liked: Boolean,
        val local: Boolean
    ) : FeedAction()
    data class PostCommentTapped(
        val postId: Long?,
        val local: Boolean
    ) : FeedAction()
    data class MenuTapped(
        val local: Boolean
    ) : FeedAction()
    data object CreatePostFabTapped : FeedAction()
    data object CreatePostTapped : FeedAction()

    data class GroupTapped(val groupId: Int) : FeedAction()

    data class UserProfileTapped(val userId: String?) : FeedAction()
    data class PostTapped(
        val postId: Long?,
        val local: Boolean
    ) : FeedAction()

    /**
     * Bundles what the header call-to-action needs: the target user, optional toast text, the
     * current MatchStatus, and whether the interaction would make the match mutual.
     */
    data class HeaderCTATapped(
        val local: Boolean,
        val userId: String?,
        val toastText: String?,
        val matchStatus: MatchStatus,
        val willInteractionCauseMutual: Boolean,
    ) : FeedAction()

    data class DeletePostTapped(
        val local: Boolean,
        val postId: Long?,
    ) : FeedAction()

    data object DismissDeleteDialog : FeedAction()
    /**
     * Carries no post id; of the delete actions, only DeletePostTapped names the post.
     */
    data object DeletePostConfirmed : FeedAction()

    // Comments prompt
    data object PromptPrimaryTapped : FeedAction()
    data object PromptSecondaryTapped : FeedAction()

    // Block feature
    data class BlockUserTapped(
        val local: Boolean,
        val userId: String,
        val userName: String,
    ) : FeedAction()
}
