package app.chat.messaging

/**
 * Moderation decision.
 */
data class ModerationResult(
    val shouldIntercept: Boolean,
    val matchedTerms: List<String> = emptyList(),
)
