package app.conversation.model

/**
 * The page-level signals of a conversation's message history: its tips, the nudges to show and the
 * total number of messages.
 */
data class ConnectionState(
    val tips: List<ConversationTipModel>,
    val shouldShowSafetyNudge: Boolean,
    val shouldShowBackgroundCheckNotification: Boolean,
    val isEligibleForAntiGhostingAd: Boolean,
    val mutualIntentType: MutualIntentType?,
    val totalItemsCount: Int,
)
