package app.chat.messaging

import app.collections.ImmutableList
import app.collections.ImmutableLists

/**
 * Provides the fixed conversation event keys.
 */
open class ConversationEventKeys : ConversationIdsSource {
    override fun observeConversationIds(): ImmutableList<String> = EVENT_TYPES

    companion object {
        /**
         * One shared list; every call returns these two keys in this order.
         */
        val EVENT_TYPES: ImmutableList<String> = ImmutableLists.of("message", "typing")
    }
}
