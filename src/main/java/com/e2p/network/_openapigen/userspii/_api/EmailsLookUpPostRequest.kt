package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

// Post multiple email lookups
@Serializable
data class EmailsLookUpPostRequest @JvmOverloads constructor(
    val items: List<EmailsLookUpPostRequestItem>,
    val maxResults: Int? = null
)
