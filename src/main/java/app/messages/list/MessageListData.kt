package app.messages.list

/**
 * Header data of the messages list: the recipient's label, avatar and handle, and the conversation
 * it belongs to.
 */
data class MessageListData(
    val label: String,
    val avatarUrl: String?,
    val conversationId: String?,
    val userHandle: String,
    val isVerified: Boolean,
)
