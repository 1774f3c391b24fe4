/*
 * Models an image message with a required url and optional text. Unlike its siblings, it defines
 * its own equals, hashCode and toString over all six fields rather than building on the base
 * comparison.
 */
package io.wondrous.sns.data.model.sharedchat

import java.util.Date

class ImageLikeSharedChatMessage(
    override val messageId: String,
    override val senderId: String,
    override val conversationId: String,
    override val timestamp: Date,
    val text: String?,
    val url: String
) : SharedChatMessage() {

    /**
     * Compares every field directly without calling super. Date equality compares millisecond
     * values, so timestamps match the same way the base class matches them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageLikeSharedChatMessage) return false

        if (messageId != other.messageId) return false
        if (senderId != other.senderId) return false
        if (conversationId != other.conversationId) return false
        if (timestamp != other.timestamp) return false
        if (text != other.text) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Folds each field in with the multiply-by-31 scheme, so equal messages hash alike; a null
     * text adds 0.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        return result
    }

    /**
     * Prints messageId under the shorter label id.
     */
    override fun toString(): String {
        return "ImageLikeSharedChatMessage(" +
                "id=$messageId, senderId=$senderId, conversationId=$conversationId, " +
                "timestamp=$timestamp, text=$text, " +
                "url=$url" +
                ')'
    }
}
