/*
 * Models a photo message holding a photo url; equality adds the url to the base id, sender,
 * conversation and time check.
 */
package io.wondrous.sns.data.model.sharedchat

import java.util.Date

class PhotoSharedChatMessage(
    override val messageId: String,
    override val senderId: String,
    override val conversationId: String,
    override val timestamp: Date,
    val photoUrl: String
) : SharedChatMessage() {

    override fun equals(other: Any?): Boolean {
        return super.equals(other) && other is PhotoSharedChatMessage && photoUrl == other.photoUrl
    }
}
