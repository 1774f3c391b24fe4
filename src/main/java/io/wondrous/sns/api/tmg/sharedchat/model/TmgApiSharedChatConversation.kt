/*
 * Models one chat conversation as parsed by Gson: its ids, last message, counters and participant
 * profiles, with Kotlin property names mapped to JSON keys through SerializedName.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.profile.model.TmgProfile

data class TmgApiSharedChatConversation(
    @SerializedName("conversationId")
    val conversationId: String,
    @SerializedName("conversationName")
    val conversationName: String?,
    @SerializedName("lastReadMessageId")
    val lastReadMessageId: String?,
    @SerializedName("lastReplyId")
    val lastReplyId: String?,
    @SerializedName("lastMessage")
    val lastMessage: TmgSharedChatMessage,
    @SerializedName("lastMessageTimestamp")
    val lastMessageTSInSeconds: Long,
    @SerializedName("topPick")
    val topPick: Long,
    @SerializedName("matched")
    val matched: Long,
    @SerializedName("participants")
    val participants: List<TmgProfile>,
    @SerializedName("messageCount")
    val messageCount: Int?
) {
    /**
     * Constructing an instance with an empty participant list throws IllegalArgumentException, so
     * every constructed conversation has at least one profile.
     */
    init {
        require(participants.isNotEmpty())
    }
}
