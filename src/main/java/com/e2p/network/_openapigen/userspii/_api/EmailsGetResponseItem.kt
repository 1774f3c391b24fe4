/*
 * Carries one user's email record, raw and masked, with its domain and length, for serialization.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
data class EmailsGetResponseItem @JvmOverloads constructor(
    val userId: Int,
    val email: String,
    val displayMaskedEmail: String,
    val emailDomain: String,
    val emailLength: Int
)
