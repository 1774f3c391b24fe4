/*
 * Sealed set of MviCommand outputs for the feed, mostly navigation, whose ids are all non-null.
 */
package app.match

import com.aa.swipe.mvi.vm.MviCommand

sealed class FeedCommand : MviCommand() {
    data object GoToCreatePost : FeedCommand()
    data class GoToPostCommand(val postId: Long) : FeedCommand()
    data class GoToProfileCommand(val userId: String) : FeedCommand()
    /**
     * onBlocked is a suspend function, so it can only be invoked from a coroutine.
     */
    data class ShowBlockUser(
        val userId: String,
        val userName: String,
        val onBlocked: suspend () -> Unit,
    ) : FeedCommand()
}
