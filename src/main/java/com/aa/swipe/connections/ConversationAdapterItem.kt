package com.aa.swipe.connections

import com.aa.swipe.network.domains.interactions.model.Connection

/**
 * Rows of the connections list. viewType() matches ConnectionsAdapter's holders: 1 the likes-you
 * header (the SWLY preview; the notes preview shares it), 2 a conversation row, 3 a new match.
 */
sealed class ConversationAdapterItem(val connection: Connection) {
    abstract fun viewType(): Int

    class LikesYou(connection: Connection) : ConversationAdapterItem(connection) {
        override fun viewType() = 1
    }

    class NotesPreview(connection: Connection) : ConversationAdapterItem(connection) {
        override fun viewType() = 1
    }

    class Conversation(connection: Connection) : ConversationAdapterItem(connection) {
        override fun viewType() = 2
    }

    class MatchItem(connection: Connection) : ConversationAdapterItem(connection) {
        override fun viewType() = 3
    }
}
