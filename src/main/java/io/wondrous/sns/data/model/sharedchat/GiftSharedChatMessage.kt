/*
 * Models a gift message that carries a gift id; equality adds the gift id to the base comparison
 * of id, sender, conversation and time.
 */
package io.wondrous.sns.data.model.sharedchat

import java.util.Date

class GiftSharedChatMessage(
    override val messageId: String,
    override val senderId: String,
    override val conversationId: String,
    override val timestamp: Date,
    val giftId: String
) : SharedChatMessage() {

    override fun equals(other: Any?): Boolean {
        return super.equals(other) && other is GiftSharedChatMessage && giftId == other.giftId
    }
}
