/*
 * Account removal request body holding a nullable token, null by default.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AccountsRemovalPostRequest @JvmOverloads constructor(
    val token: String? = null,
)
