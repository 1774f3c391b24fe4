/*
 * Data class carrying a stream description plus the sender's name and avatar. toString returns
 * only the description text.
 */
package io.wondrous.sns.data.model.broadcast.chat

data class StreamDescriptionChatMessage(override val message: String, val fullName: String, val avatar: String?) : ChatMessage {

    override fun toString(): String {
        return message
    }
}
