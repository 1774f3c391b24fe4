/*
 * Keeps a message's raw JSON body as a string; equality adds it to the base id, sender,
 * conversation and time check.
 */
package io.wondrous.sns.data.model.sharedchat

import java.util.Date

class UnsupportedSharedChatMessage(
    override val messageId: String,
    override val senderId: String,
    override val conversationId: String,
    override val timestamp: Date,
    val jsonBody: String
) : SharedChatMessage() {

    override fun equals(other: Any?): Boolean {
        return super.equals(other) && other is UnsupportedSharedChatMessage && jsonBody == other.jsonBody
    }
}
