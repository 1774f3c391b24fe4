package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * totalItems and items have no defaults, so decoding fails when either is missing; absent
 * maxResults becomes null.
 */
@Serializable
public data class EmailsLookUpPostResponse @JvmOverloads constructor(
    /* The maximum number of results, absent when not provided */
    @SerialName(value = "maxResults")
    public val maxResults: Int? = null,
    /* The total number of items for the query */
    @SerialName(value = "totalItems")
    public val totalItems: Int,
    @SerialName(value = "items")
    public val items: List<EmailsLookUpPostResponseItem>,
)
