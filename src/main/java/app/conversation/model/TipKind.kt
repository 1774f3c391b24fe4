package app.conversation.model

/** The kind of a conversation tip. */
enum class TipKind {
    CTA,
    EXPERT_TIP,
}
