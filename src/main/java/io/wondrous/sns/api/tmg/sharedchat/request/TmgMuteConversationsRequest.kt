/*
 * Gson request body that carries the TmgMuteConversationItem entries as a list under the JSON key
 * items.
 */
package io.wondrous.sns.api.tmg.sharedchat.request

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.sharedchat.model.TmgMuteConversationItem

data class TmgMuteConversationsRequest(
    @SerializedName("items")
    val items: List<TmgMuteConversationItem>
)
