package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.MessagesConversationStatus
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Messages get response, containing a page of message items.
 * @param pageIndex The current page index.
 * @param pageOffset The current page offset.
 * @param pageSize The current page size.
 * @param maxResults The max results.
 * @param totalItems The total number of items.
 * @param items The list of message items on the current page.
 */
@Serializable
data class MessagesGetResponse @JvmOverloads constructor(

    @SerialName(value = "conversationStatus")
    val conversationStatus: MessagesConversationStatus? = null,

    @SerialName(value = "isFromTopSpot")
    val isFromTopSpot: Boolean? = null,

    @SerialName(value = "exchangeCount")
    val exchangeCount: Int,

    @SerialName(value = "pageIndex")
    val pageIndex: Int,

    @SerialName(value = "pageOffset")
    val pageOffset: Int,

    @SerialName(value = "pageSize")
    val pageSize: Int,

    @SerialName(value = "maxResults")
    val maxResults: Int? = null,

    @SerialName(value = "totalItems")
    val totalItems: Int,

    @SerialName(value = "items")
    val items: List<MessagesGetResponseItem>? = null,

    @SerialName(value = "mutualIntent")
    val mutualIntent: MutualIntent? = null

) {

}
