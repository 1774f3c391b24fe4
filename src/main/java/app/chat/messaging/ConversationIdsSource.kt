package app.chat.messaging

/**
 * Provides a list of conversation IDs.
 */
fun interface ConversationIdsSource {
    /** Returns the current list of conversation IDs. */
    fun observeConversationIds(): kotlinx.collections.immutable.ImmutableList<String>
}
