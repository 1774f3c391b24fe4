package app.conversation.model

/** The special interaction that brought a conversation about, shown in its header and empty state. */
enum class SpecialInteractionType {
    NONE,
    SUPER_LIKE,
    BOOST,
}
