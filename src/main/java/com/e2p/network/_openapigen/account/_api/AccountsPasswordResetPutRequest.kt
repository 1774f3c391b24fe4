/*
 * Serializable password-reset request body pairing a token with a password; both default to null,
 * so either can be omitted.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AccountsPasswordResetPutRequest @JvmOverloads constructor(
    public val `token`: String? = null,
    public val password: String? = null
)
