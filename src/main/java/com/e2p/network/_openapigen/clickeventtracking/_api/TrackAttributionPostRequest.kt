/*
 * Serializable request body whose three identifier fields are all nullable and default to null, so
 * callers may leave any unset.
 */
package com.e2p.network._openapigen.clickeventtracking._api

import kotlinx.serialization.Serializable

@Serializable
data class TrackAttributionPostRequest @JvmOverloads constructor(
    val crmId: kotlin.String? = null,
    val trackingId: kotlin.String? = null,
    val bannerId: kotlin.String? = null,
)
