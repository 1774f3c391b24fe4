/*
 * Serializable result page with a required totalItems count, plus maxResults and status items that
 * default to null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class PhoneVerificationsStatusGetResponse @JvmOverloads constructor (
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<PhoneVerificationsStatusGetResponseItem>? = null
)
