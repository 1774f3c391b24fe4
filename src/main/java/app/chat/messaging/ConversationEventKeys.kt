/*
 * Supplies the same fixed two-entry persistent list, holding "message" and "typing", as the
 * conversation ids on every call.
 */
package app.chat.messaging

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Provides the fixed conversation event keys.
 */
open class ConversationEventKeys : ConversationIdsSource {
    override fun observeConversationIds(): ImmutableList<String> = EVENT_TYPES

    companion object {
        val EVENT_TYPES: ImmutableList<String> = persistentListOf("message", "typing")
    }
}
