package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

/** The message the server stored for a send. */
@Serializable
public data class MessagesPostResponse @JvmOverloads constructor(
    val id: Int? = null,
    val recipientUserId: String? = null,
    val content: String? = null,
)
