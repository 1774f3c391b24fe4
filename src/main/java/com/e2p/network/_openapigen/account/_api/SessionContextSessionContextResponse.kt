/*
 * Serializable session context payload; no field has a default, so decoding fails if any field is
 * missing.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class SessionContextSessionContextResponse @JvmOverloads constructor(
    val sessionId: String,
    val serverId: Int,
    val encryptedUserId: String,
    val isAnonymous: Boolean,
    val isExpired: Boolean,
    val platformId: Int,
)
