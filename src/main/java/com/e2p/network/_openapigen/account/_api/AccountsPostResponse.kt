/*
 * Serializable response model: userId is required, while authToken and verifications default to
 * null when missing.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AccountsPostResponse @JvmOverloads constructor(
	val userId: String,
	val authToken: String? = null,
	val verifications: List<VerificationCheck>? = null,
)
