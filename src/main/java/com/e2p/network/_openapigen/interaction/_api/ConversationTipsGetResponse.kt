/*
 * Decoded conversation tips result; only totalItems is required, and maxResults and items default
 * to null.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
public data class ConversationTipsGetResponse @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<ConversationTipsGetResponseItem>? = null,
)
