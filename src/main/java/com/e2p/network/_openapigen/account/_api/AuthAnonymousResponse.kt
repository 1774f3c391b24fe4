/*
 * Anonymous-auth reply; token and sid stay null when the JSON leaves them out.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AuthAnonymousResponse @JvmOverloads constructor(
    val token: String? = null,
    val sid: String? = null
)
