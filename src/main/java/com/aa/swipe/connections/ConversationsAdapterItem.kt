/*
 * A closed set of list rows. The private constructor lets only the two nested subclasses exist,
 * and each one fixes the type value the adapter uses as its view type.
 */
package com.aa.swipe.connections

import com.aa.swipe.model.Conversation
import com.aa.swipe.model.User

abstract class ConversationsAdapterItem private constructor(val type: Int) {

    class SwlyAdItem(val user: User) : ConversationsAdapterItem(TYPE_SWLY_AD)
    class ConversationItem(val conversation: Conversation) : ConversationsAdapterItem(TYPE_CONVERSATION)

    companion object {
        const val TYPE_SWLY_AD = 1
        const val TYPE_CONVERSATION = 2
    }
}
