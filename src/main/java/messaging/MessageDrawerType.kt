package messaging

/**
 * Which message drawer a like or message was sent from, as reported in analytics (originVariant).
 */
enum class MessageDrawerType(val value: String) {
    MessageDrawer("messageDrawer"),
    SuperLikeDrawer("superLikeDrawer"),
    ContextualLikeMessageDrawer("contextualLikeMessageDrawer"),
    HeartDirectLike("heartDirectLike"),
    ReactionQuickTap("reactionQuickTap"),
}
