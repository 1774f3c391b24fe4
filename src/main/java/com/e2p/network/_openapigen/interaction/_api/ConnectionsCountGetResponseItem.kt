/*
 * One per-type entry of the connection counts response.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.ConnectionsCountResponseConnectionType

import kotlinx.serialization.Serializable

/**
 * totalCount and newCount have no defaults, so decoding fails when either is missing.
 */
@Serializable
data class ConnectionsCountGetResponseItem @JvmOverloads constructor(
    val connectionType: ConnectionsCountResponseConnectionType? = null,
    val totalCount: Int,
    val newCount: Int,
)
