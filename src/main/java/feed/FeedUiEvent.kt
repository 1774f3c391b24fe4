/*
 * User actions and screen signals from a feed, sent as UiAction values; most carry a local flag
 * alongside the ids or text the handler needs.
 */
package feed

import androidx.lifecycle.SavedStateHandle
import app.ui.action.UiAction
import app.feed3.MatchStatus

sealed class FeedUiEvent : UiAction() {
    data class CreatePostFabTapped(val groupId: Int) : FeedUiEvent()

    data class GroupFeedDisplayed(val local: Boolean, val groupId: Int) : FeedUiEvent()
    /**
     * postId is nullable here, so handlers must cope with a missing id before acting.
     */
    data class PostLikeTapped(val postId: Long?, val liked: Boolean, val local: Boolean) : FeedUiEvent()
    data class UserProfileTapped(val userId: String?) : FeedUiEvent()
    data class PostCommentTapped(val local: Boolean, val postId: Long?) : FeedUiEvent()
    data class GoToPostTapped(val local: Boolean, val postId: Long?) : FeedUiEvent()

    /**
     * Passes the SavedStateHandle through so the handler gets direct access to the screen's saved
     * state.
     */
    data class CheckForFeedUpdates(val local: Boolean, val savedStateHandle: SavedStateHandle) : FeedUiEvent()

    data class FetchMoreAction(
        val local: Boolean,
        val groupId: Int
    ) : FeedUiEvent()

    data class MenuTapped(val local: Boolean) : FeedUiEvent()
    data class BlockUserTapped(val local: Boolean, val userId: String, val userName: String) : FeedUiEvent()
    /**
     * userId and toastText may be null; matchStatus and willInteractionCauseMutual are always
     * supplied.
     */
    data class HeaderCTATapped(val local: Boolean, val userId: String?, val toastText: String?, val matchStatus: MatchStatus, val willInteractionCauseMutual: Boolean) : FeedUiEvent()

    data class FooterRefreshViewed(val local: Boolean) : FeedUiEvent()
    data class FooterRefreshTapped(val local: Boolean, val groupId: Int) : FeedUiEvent()
}
