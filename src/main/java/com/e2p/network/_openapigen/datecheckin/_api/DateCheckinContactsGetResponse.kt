/*
 * Holds the decoded JSON of a contacts list reply: totalItems and items are required keys, while
 * maxResults may be absent and then stays null.
 */
package com.e2p.network._openapigen.datecheckin._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class DateCheckinContactsGetResponse @JvmOverloads constructor (

    @SerialName(value = "maxResults")
    val maxResults: kotlin.Int? = null,

    @SerialName(value = "totalItems")
    val totalItems: kotlin.Int,

    @SerialName(value = "items")
    val items: kotlin.collections.List<DateCheckinContactsGetResponseItem>

)
