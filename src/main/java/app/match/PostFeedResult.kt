/*
 * Pairs one page of feed posts with a flag marking the final page.
 */
package app.match

data class PostFeedResult(
    val postFeedItems: List<PostFeedItem>,
    val isLastPage: Boolean
)
