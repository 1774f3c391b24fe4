/*
 * Post text, like and comment counters, and at most one comment, possibly null.
 */
package app.event

data class EventPostChat(
    val postId: String,
    val text: String,
    val likeCount: Int,
    val commentCount: Int,
    val isLiked: Boolean,
    val comment: EventPostComment?
)
