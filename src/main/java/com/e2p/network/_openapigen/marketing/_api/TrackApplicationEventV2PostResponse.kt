/*
 * Serializable response model carrying one id string returned by the server.
 */
package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

@Serializable
data class TrackApplicationEventV2PostResponse(
    val id: String
)
