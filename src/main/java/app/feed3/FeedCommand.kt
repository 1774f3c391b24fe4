/*
 * Sealed set of navigation and dialog commands the feed emits, each a data class.
 */
package app.feed3

sealed class FeedCommand: app.core.Command() {
    data class GoToPostCommand(
        val postId: Long
    ): FeedCommand()

    data class GoToProfileCommand(
        val userId: String,
    ): FeedCommand()

    /**
     * Holds a suspend callback, so whoever handles the command must call it from a coroutine.
     */
    data class ShowBlockUser(
        val userId: String,
        val userName: String,
        val onBlocked: suspend () -> Unit,
    ): FeedCommand()
}
