/*
 * Response body with one required optIn flag; decoding fails if it is absent.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class MatchOptInGetResponse(
    public val optIn: Boolean,
)
