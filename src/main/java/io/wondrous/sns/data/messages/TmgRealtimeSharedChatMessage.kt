/*
 * Models a shared-chat realtime update, mapping the JSON keys conversationId, chat and inbox onto
 * a conversation id, the chat message and the inbox data.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage
import io.wondrous.sns.data.inbox.realtime.TmgSharedChatRealtimeData
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class TmgRealtimeSharedChatMessage(
        @SerializedName("conversationId")
        val conversationId: String,
        @SerializedName("chat")
        val message: TmgSharedChatMessage,
        @SerializedName("inbox")
        val sharedChatData: TmgSharedChatRealtimeData
) : TmgGenericRealTimeMessage {
    /**
     * These three values are fixed, not read from JSON: every instance reports the inbox
     * application and shared-chat update type, and is ignored where unsupported.
     */
    override val application = "inbox"
    override val type = MessageType.SHARED_CHAT_UPDATE
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
}
