package app.feed.item

/** The kind of like sent with an interaction: contextual (on a profile item) or not, like or super like. */
enum class LikeType {
    None,
    ContextualLike,
    ContextualSuperLike,
    NonContextualLike,
    NonContextualSuperLike,
}
