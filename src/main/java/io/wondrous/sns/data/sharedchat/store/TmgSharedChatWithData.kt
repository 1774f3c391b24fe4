/*
 * Room relation result that loads one shared chat conversation with its last message, matched by
 * last_message_id, and its participants, joined through the conversation/user reference table.
 */
package io.wondrous.sns.data.sharedchat.store

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import io.wondrous.sns.data.common.TmgMember

data class TmgSharedChatWithData(
    @Embedded
    val convo: TmgSharedChatConversation,
    @Relation(
        parentColumn = "last_message_id",
        entityColumn = "message_id"
    )
    val lastMessage: TmgDbSharedChatMessage,
    @Relation(
        parentColumn = "id",
        entityColumn = "user_id",
        associateBy = Junction(
            value = TmgSharedChatUserRef::class,
            parentColumn = "conversation_id",
            entityColumn = "user_id"
        )
    )
    val participants: List<TmgMember>
) {
    /**
     * Construction fails with IllegalArgumentException when the join yields no members, so
     * conversations lacking user references cannot be loaded as this type.
     */
    init {
        require(participants.isNotEmpty())
    }
}
