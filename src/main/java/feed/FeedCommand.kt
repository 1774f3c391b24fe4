/*
 * Navigation and dialog commands a feed view model emits; each carries the identifiers its target
 * needs, and ShowBlockUser adds a suspend callback.
 */
package feed

import com.aa.swipe.mvi.vm.MviCommand

sealed class FeedCommand : MviCommand() {
    data class GoToCreatePost(val groupId: Int) : FeedCommand()
    data class GoToProfileCommand(val userId: String) : FeedCommand()
    data class GoToPostCommand(val postId: Long) : FeedCommand()
    data class ShowBlockUser(val userId: String, val userName: String, val onBlocked: suspend () -> Unit) : FeedCommand()
}
