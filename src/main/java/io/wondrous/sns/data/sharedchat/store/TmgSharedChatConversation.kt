/*
 * Room entity for a conversation row, keyed by id, pointing at its latest message and carrying
 * request, read, count and date fields that the DAO filters and updates. equals and hashCode
 * compare all nine fields, and name is the only nullable one.
 */
package io.wondrous.sns.data.sharedchat.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The cascade ties a conversation to its last message: deleting that message row, or replacing it
 * through a REPLACE insert, also removes the conversation, and the message must exist before the
 * conversation is inserted.
 */
@Entity(tableName = "shared_chat_conversations",
        foreignKeys = [ForeignKey(entity = TmgDbSharedChatMessage::class,
                parentColumns = ["message_id"],
                childColumns = ["last_message_id"],
                onDelete = ForeignKey.CASCADE
        )]
)
/**
 * isRequest and isRead are stored as 1 or 0, which the DAO's is_request = 1 filters and is_read
 * updates rely on.
 */
class TmgSharedChatConversation(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "last_message_id") val lastMessageId: String,
    @ColumnInfo(name = "timestamp") val timestamp: Date,
    @ColumnInfo(name = "is_request") val isRequest: Boolean,
    @ColumnInfo(name = "is_read") val isRead: Boolean,
    @ColumnInfo(name = "top_pick") val topPick: Date,
    @ColumnInfo(name = "matched") val matched: Date,
    @ColumnInfo(name = "message_count") val messageCount: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TmgSharedChatConversation
        if (id != other.id) return false
        if (name != other.name) return false
        if (lastMessageId != other.lastMessageId) return false
        if (timestamp != other.timestamp) return false
        if (isRequest != other.isRequest) return false
        if (isRead != other.isRead) return false
        if (topPick != other.topPick) return false
        if (matched != other.matched) return false
        if (messageCount != other.messageCount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null name contributes 0 and each boolean contributes 1 or 0, so the hash is defined
        // for every row.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + lastMessageId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (if (isRequest) 1 else 0)
        result = 31 * result + (if (isRead) 1 else 0)
        result = 31 * result + topPick.hashCode()
        result = 31 * result + matched.hashCode()
        result = 31 * result + messageCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "TmgSharedChatConversation(id=$id, name=$name, lastMessageId=$lastMessageId, timestamp=$timestamp, isRequest=$isRequest, isRead=$isRead, topPick=$topPick, matched=$matched, messageCount=$messageCount)"
    }

}
