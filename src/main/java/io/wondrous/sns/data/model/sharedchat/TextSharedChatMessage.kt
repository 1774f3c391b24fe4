/*
 * Models a plain text message; equality adds the text to the base id, sender, conversation and
 * time check.
 */
package io.wondrous.sns.data.model.sharedchat

import java.util.Date

class TextSharedChatMessage(
    override val messageId: String,
    override val senderId: String,
    override val conversationId: String,
    override val timestamp: Date,
    val text: String
) : SharedChatMessage() {

    override fun equals(other: Any?): Boolean {
        return super.equals(other) && other is TextSharedChatMessage && text == other.text
    }
}
