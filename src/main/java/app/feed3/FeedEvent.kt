/*
 * Sealed set of feed UI actions, one data class per user interaction or display event, each
 * extending the core UI action type. Most carry a local flag alongside post or user IDs.
 * Properties are var, so an event can be changed after creation, and its equality and hash follow
 * the current values.
 */
package app.feed3

import androidx.lifecycle.SavedStateHandle

sealed class FeedEvent(): app.core.UiAction() {
    /**
     * Includes a SavedStateHandle, so equality of this event depends on how that handle compares.
     */
    data class CheckForFeedUpdates (
        var local: Boolean,
        var savedStateHandle: SavedStateHandle
    ): FeedEvent()

    data class GroupTapped (
        var groupId: Int
    ): FeedEvent()

    data class PostViewed (
        var postId: Long?,
        var feedName: String,
    ): FeedEvent()

    data class PostTapped (
        var postId: Long?,
        var local: Boolean,
    ): FeedEvent()

    data class FooterRefreshTapped (
        var local: Boolean,
    ): FeedEvent()

    data class FooterRefreshViewed (
        var local: Boolean,
    ): FeedEvent()

    /**
     * Carries the match status and whether this interaction would make it mutual.
     */
    data class HeaderCTATapped (
        var local: Boolean,
        var userId: String?,
        var toastText: String?,
        var matchStatus: MatchStatus,
        var willInteractionCauseMutual: Boolean,
    ): FeedEvent()

    data class RefreshTapped (
        var local: Boolean,
    ): FeedEvent()

    data class MenuTapped (
        var local: Boolean,
    ): FeedEvent()
    data class UserProfileTapped (
        var userId: String?,
    ): FeedEvent()
    data class BlockUserTapped (
        var local: Boolean,
        var userId: String,
        var userName: String,
    ): FeedEvent()
    data class DeletePostTapped (
        var local: Boolean,
        var postId: Long?,
    ): FeedEvent()
    data class PostLikeTapped (
        var postId: Long?,
        var liked: Boolean,
        var local: Boolean
    ): FeedEvent()
    data class PostFeedDisplayed (
        var local: Boolean,
    ): FeedEvent()
    data class FetchMoreAction (
        var local: Boolean
    ): FeedEvent()
    data class PostCommentTapped (
        var postId: Long?,
        var local: Boolean
    ): FeedEvent()
}
