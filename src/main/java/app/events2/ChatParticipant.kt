package app.events2

/**
 * One comment of an event's post: its author and text, with a short relative time ("5m", "2d").
 */
data class ChatParticipant(
    val name: String,
    val photoUrl: String,
    val userId: String?,
    val content: String,
    val timestamp: String,
)
