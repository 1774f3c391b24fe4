/*
 * Serializable body for the callback POST: eventUserId is required and payload defaults to null.
 */
package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

@Serializable
public data class ServerGoogleTagManagerEventCallbackPostRequest @JvmOverloads constructor(
    val eventUserId: Int,
    val payload: String? = null,
)
