package com.e2p.network._openapigen.datecheckin._api

import kotlinx.serialization.Serializable

/**数据类*/
@Serializable
data class DateCheckinDateEventsGetResponse @JvmOverloads constructor(
    val maxResults: kotlin.Int? = null,
    val totalItems: kotlin.Int,
    val items: kotlin.collections.List<DateCheckinDateEventsGetResponseItem>
)
