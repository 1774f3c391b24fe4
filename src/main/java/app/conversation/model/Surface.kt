package app.conversation.model

/** The screen on which a thread's special interaction is resolved. */
enum class Surface {
    MESSAGES_LIST,
    CONVERSATION,
}
