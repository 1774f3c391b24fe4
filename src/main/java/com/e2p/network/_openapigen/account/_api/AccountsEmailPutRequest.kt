/*
 * Body of PUT /api/accounts/email; all four fields are nullable and default to null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AccountsEmailPutRequest @JvmOverloads constructor(
    public val password: String? = null,
    public val reason: String? = null,
    public val provider: String? = null,
    public val newEmail: String? = null,
)
