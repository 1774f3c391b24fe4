/*
 * Room join row linking one conversation id to one user id; the pair is the composite primary key,
 * so each link is stored once. equals and hashCode use both fields.
 */
package io.wondrous.sns.data.sharedchat.store

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "shared_chat_user_ref",
    primaryKeys = ["conversation_id", "user_id"]
)
class TmgSharedChatUserRef(
    @ColumnInfo(name = "conversation_id") val conversationId: String,
    @ColumnInfo(name = "user_id") val userId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TmgSharedChatUserRef
        if (conversationId != other.conversationId) return false
        if (userId != other.userId) return false
        return true
    }

    /**
     * For example, conversation "a" (hash 97) and user "b" (hash 98) give 31 * 97 + 98 = 3105.
     */
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "TmgSharedChatUserRef(conversationId=$conversationId, userId=$userId)"
    }

    companion object
}
