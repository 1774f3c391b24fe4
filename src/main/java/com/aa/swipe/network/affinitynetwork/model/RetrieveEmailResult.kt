/*
 * Serializable result of retrieving an email; every field defaults to null, so keys absent from
 * the input still decode.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class RetrieveEmailResult(
    val email: String? = null,
    val encryptedUserId: String? = null,
    val loginDisabled: Int? = null,
    val previousLoginDate: String? = null,
    val token: String? = null,
)
