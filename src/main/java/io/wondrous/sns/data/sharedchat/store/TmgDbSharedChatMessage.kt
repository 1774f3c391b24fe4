/*
 * Room entity for one stored chat message, keyed by message id, with its type converted through
 * the DAO's converters and its JSON body held as a JsonElement. equals, hashCode and toString
 * cover all six fields, giving value semantics like a data class.
 */
package io.wondrous.sns.data.sharedchat.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.JsonElement
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedMessageType
import io.wondrous.sns.data.common.TmgMember
import java.util.Date

/**
 * The foreign key needs a member row whose user_id equals sender_id before a message can be
 * inserted; no onDelete is given, so it stays at Room's NO_ACTION default.
 */
@TypeConverters(SharedChatDao.Converters::class)
@Entity(tableName = "shared_chat_messages",
        foreignKeys = [ForeignKey(entity = TmgMember::class,
                parentColumns = ["user_id"],
                childColumns = ["sender_id"]
        )])
class TmgDbSharedChatMessage(
        @PrimaryKey @ColumnInfo(name = "message_id") val id: String,
        @ColumnInfo(name = "conversation_id") val conversationId: String,
        @ColumnInfo(name = "sender_id")  val senderId: String,
        @ColumnInfo(name = "type") val type: TmgSharedMessageType,
        @ColumnInfo(name = "time_stamp") val lastMessageTimeStamp: Date,
        @ColumnInfo(name = "body") val body: JsonElement
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TmgDbSharedChatMessage
        if (id != other.id) return false
        if (conversationId != other.conversationId) return false
        if (senderId != other.senderId) return false
        if (type != other.type) return false
        if (lastMessageTimeStamp != other.lastMessageTimeStamp) return false
        if (body != other.body) return false
        return true
    }

    /**
     * Folds each field in with the usual multiply-by-31 step, so messages that are equal under
     * equals always hash the same.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + lastMessageTimeStamp.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String {
        return "TmgDbSharedChatMessage(id=$id, conversationId=$conversationId, senderId=$senderId, type=$type, lastMessageTimeStamp=$lastMessageTimeStamp, body=$body)"
    }

}
