/*
 * Screen state for the post feed, whose defaults show only the loading indicator, with no items
 * and liking disabled.
 */
package app.match

data class PostFeedState(
    val loadingVisible: Boolean = true,
    val errorVisible: Boolean = false,
    val emptyVisible: Boolean = false,

    val feedVisible: Boolean = false,
    val createPostFabVisible: Boolean = false,

    val scrollToTop: Boolean = false,

    val feedItems: List<PostFeedItem> = listOf(),
    val likeEnabled: Boolean = false
)
