package app.conversation.model

/** What both members of a conversation are looking for. */
enum class MutualIntentType {
    SOCIAL,
    DATING,
    MIXED,
}
