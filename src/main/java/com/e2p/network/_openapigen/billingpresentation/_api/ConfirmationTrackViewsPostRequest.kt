/*
 * Serializable request body carrying an optional trackingId, which defaults to null when omitted.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmationTrackViewsPostRequest @JvmOverloads constructor(
    val trackingId: String? = null,
)
