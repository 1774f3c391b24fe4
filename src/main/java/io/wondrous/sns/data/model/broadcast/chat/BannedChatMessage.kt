/*
 * Holds a nullable chat text. toString returns that text, or the default object string when it is
 * null.
 */
package io.wondrous.sns.data.model.broadcast.chat

data class BannedChatMessage(override val message: String?) : ChatMessage {

    override fun toString(): String {
        return message ?: super.toString()
    }
}
