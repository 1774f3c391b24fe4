package app.events2

/**
 * UI model of the EvveTra post attached to an event: its likes and comments, and the latest
 * comment, if any.
 */
data class ChatItem(
    val postId: String,
    val likeCount: Int,
    val commentCount: Int,
    val isLiked: Boolean,
    val item: ChatParticipant? = null,
)
