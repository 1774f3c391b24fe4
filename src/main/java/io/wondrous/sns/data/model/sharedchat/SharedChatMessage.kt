/*
 * Sealed base of every chat message kind, so subclasses are confined to this package and module.
 * Its equals and hashCode key on message id, sender, conversation and the timestamp's millisecond
 * value.
 */
package io.wondrous.sns.data.model.sharedchat

import java.util.Date

sealed class SharedChatMessage {
    abstract val messageId: String
    abstract val senderId: String
    abstract val conversationId: String
    abstract val timestamp: Date

    /**
     * Most subclasses call this first and then check their own payload. Comparing timestamp.time
     * lets two distinct Date objects at the same millisecond count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is SharedChatMessage
                && messageId == other.messageId
                && senderId == other.senderId
                && conversationId == other.conversationId
                && timestamp.time == other.timestamp.time
    }

    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + timestamp.time.hashCode()
        return result
    }
}
