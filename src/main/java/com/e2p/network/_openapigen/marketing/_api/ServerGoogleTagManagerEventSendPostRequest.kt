/*
 * Serializable body for the send POST; delay and payload both default to null, so either may be
 * omitted.
 */
package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

@Serializable
public data class ServerGoogleTagManagerEventSendPostRequest @JvmOverloads constructor(
    val delay: Int? = null,
    val payload: String? = null,
)
