/*
 * Wraps a chat message pushed in real time, together with its conversation id and name, the
 * sender's profile and whether it arrives as a request. As a RealtimeMessage it reports a fixed
 * application name, a shared-chat-update type and an IGNORE action for unsupported features.
 */
package io.wondrous.sns.data.model.sharedchat

import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

class SharedChatRealtimeMessage(
        val conversationId: String,
        val conversationName: String?,
        val message: SharedChatMessage,
        val senderProfile: Profile,
        val isRequest: Boolean
) : RealtimeMessage {

    /**
     * These three overrides never vary between instances, so equals and hashCode cover only the
     * five constructor values.
     */
    override val application: String = "inbox"
    override val type = MessageType.SHARED_CHAT_UPDATE
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedChatRealtimeMessage) return false

        if (conversationId != other.conversationId) return false
        if (conversationName != other.conversationName) return false
        // Delegates to the message subclass's equals, so two updates match only if their payloads
        // match too.
        if (message != other.message) return false
        if (senderProfile != other.senderProfile) return false
        if (isRequest != other.isRequest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + (conversationName?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + senderProfile.hashCode()
        // The boolean folds in as 1 or 0.
        result = 31 * result + (if (isRequest) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SharedChatRealtimeMessage(conversationId=$conversationId, conversationName=$conversationName, message=$message, senderProfile=$senderProfile, isRequest=$isRequest)"
    }
}
