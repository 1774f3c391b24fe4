/*
 * Gson model of one page of shared chat conversations: the items, a total, a limit and an optional
 * cursor.
 */
package io.wondrous.sns.api.tmg.sharedchat.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.sharedchat.model.TmgApiSharedChatConversation

data class TmgSharedConversationResponse(
    @SerializedName("limit")
    val limit: Int = 0,
    @SerializedName("total")
    val total: Int,
    @SerializedName("nextCursor")
    val nextCursor: String?,
    @SerializedName("items")
    val items: List<TmgApiSharedChatConversation>
)
