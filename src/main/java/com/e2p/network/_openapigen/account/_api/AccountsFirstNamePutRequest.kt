/*
 * Serializable request body carrying one optional first name, which defaults to null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AccountsFirstNamePutRequest @JvmOverloads constructor(
    public val firstName: String? = null,
)
