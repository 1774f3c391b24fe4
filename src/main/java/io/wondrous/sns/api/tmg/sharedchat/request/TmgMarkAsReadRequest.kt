/*
 * Gson request body that carries a list of TmgReadConversation entries under the JSON key items.
 */
package io.wondrous.sns.api.tmg.sharedchat.request

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.sharedchat.model.TmgReadConversation

data class TmgMarkAsReadRequest(
    @SerializedName("items")
    val items: List<TmgReadConversation>
)
