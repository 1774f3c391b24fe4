/*
 * Carries one decoded page of conversation messages together with its paging counters and
 * conversation status.
 */
package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON decodes without error.
 */
@Serializable
data class MessagesResult(
    val conversationStatus: ConversationStatus? = null,
    val isFromTopSpot: Boolean? = null,
    val exchangeCount: Int? = null,
    val pageIndex: Int? = null,
    val pageOffset: Int? = null,
    val pageSize: Int? = null,

val maxResults: Int? = null,
    val totalItems: Int? = null,
    val items: List<MatchMessage>? = null
)
