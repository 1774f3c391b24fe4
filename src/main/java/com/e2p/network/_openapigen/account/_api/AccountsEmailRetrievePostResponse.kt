/*
 * Serializable response with one optional email field, which defaults to null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AccountsEmailRetrievePostResponse @JvmOverloads constructor(
    public val email: String? = null,
)
