/*
 * Closed set of feed commands, each an MviCommand subclass carrying the data needed to change the
 * feed, show a message or open another screen.
 */
package app.feed

import com.aa.swipe.mvi.vm.MviCommand
import app.match.PostFeedItem

sealed class FeedAction : MviCommand() {
    data class DeletePostFromFeed(val postId: Long) : FeedAction()
    data class DeletePostsByUserFromFeed(val userId: String) : FeedAction()
    /**
     * Every field defaults to null, so a caller passes a resource id or literal text, with
     * optional args.
     */
    data class ShowToast(val messageId: Int? = null, val message: String? = null, val args: List<Any>? = null) :
        FeedAction()
    data object DismissPost: FeedAction()
    data class ShowUsersMatched(val userId: String) : FeedAction()
    data class ShowDMs(val userId: String) : FeedAction()
    data class GoToGroupDetails(val groupId: Int): FeedAction()
    data class UpdatePostItemOnFeed(val postFeedItem: PostFeedItem) : FeedAction()
    /**
     * Equality and hashCode include the onBlocked lambda, compared by instance.
     */
    data class ShowBlockUser(val userId: String, val userName: String, val onBlocked: suspend () -> Unit) : FeedAction()
    data class GoToProfileCommand(val userId: String) : FeedAction()
}
