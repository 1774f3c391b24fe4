/*
 * Request body whose fields both default to null, so callers may omit either one.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AuthAffinityTokenExchangePostRequest @JvmOverloads constructor(
    val autoLoginToken: String? = null,
    val memberId: String? = null
)
