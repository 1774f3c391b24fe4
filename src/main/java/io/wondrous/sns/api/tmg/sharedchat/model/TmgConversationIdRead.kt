/*
 * A TmgReadConversation variant that carries one id, serialized as conversationId.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

data class TmgConversationIdRead(
    @SerializedName("conversationId") val id: String
) : TmgReadConversation()
