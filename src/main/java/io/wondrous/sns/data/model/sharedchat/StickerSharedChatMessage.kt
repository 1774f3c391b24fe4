/*
 * Models a sticker message holding a sticker url; equality adds the url to the base id, sender,
 * conversation and time check.
 */
package io.wondrous.sns.data.model.sharedchat

import java.util.Date

class StickerSharedChatMessage(
    override val messageId: String,
    override val senderId: String,
    override val conversationId: String,
    override val timestamp: Date,
    val stickerUrl: String
) : SharedChatMessage() {

    override fun equals(other: Any?): Boolean {
        return super.equals(other) && other is StickerSharedChatMessage && stickerUrl == other.stickerUrl
    }
}
