/*
 * Serializable request body that holds one required boolean opt-in flag.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class MatchOptInPutRequest (
    val optIn: Boolean
)
