/*
 * Request body for the opt-in PUT; optIn defaults to null when the caller leaves it unset.
 */
package com.e2p.network._openapigen.miapresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class PutOptInRequest (
    val optIn: Boolean? = null
)
