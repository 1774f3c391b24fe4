package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

/**
 * Response of GET /phoneNumbers
 */
@Serializable
data class PhoneNumbersGetResponse @JvmOverloads constructor(

    val maxResults: Int? = null,

    val totalItems: Int,

    val items: List<PhoneNumbersGetResponseItem>
)
