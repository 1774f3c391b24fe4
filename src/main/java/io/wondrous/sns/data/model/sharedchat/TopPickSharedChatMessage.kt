/*
 * Models a top-pick message with optional text and answerDisplay. Equality compares both alongside
 * the base fields.
 */
package io.wondrous.sns.data.model.sharedchat

import java.util.Date

class TopPickSharedChatMessage(
    override val messageId: String,
    override val senderId: String,
    override val conversationId: String,
    override val timestamp: Date,
    val text: String?,
    val answerDisplay: String?
) : SharedChatMessage() {

    /**
     * Prefers answerDisplay and falls back to text; if both are null, !! throws during
     * construction.
     */
    val resolvedText = answerDisplay ?: text!!

    override fun equals(other: Any?): Boolean {
        return super.equals(other) && other is TopPickSharedChatMessage
                && text == other.text && answerDisplay == other.answerDisplay
    }
}
