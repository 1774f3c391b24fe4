/*
 * Request body for a password check, holding an optional password that defaults to null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AccountVerifyPasswordVerifyPasswordRequest @JvmOverloads constructor(
    val password: String? = null,
)
