/*
 * Serializable lookup entry pairing a required userId with an optional trackingId that defaults to
 * null.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class UserSummaryLookupPostRequestItem @JvmOverloads constructor(
    val userId: String,

    val trackingId: String? = null
)
