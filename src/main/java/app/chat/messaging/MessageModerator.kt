package app.chat.messaging

/**
 * Contract for message moderation.
 */
interface MessageModerator {
    /**
     * Moderates [message] and wraps the decision in a [ModerationResult].
     */
    suspend fun moderate(message: String): ModerationResult =
        ModerationResult(shouldIntercept = shouldIntercept(message))

    /** Returns whether [message] should be intercepted. */
    suspend fun shouldIntercept(message: String): Boolean
}
