/*
 * Serializable request body whose three string fields are all optional.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AuthApplePostRequest @JvmOverloads constructor(
    val authorizationCode: String? = null,
    val clientId: String? = null,
    val deviceCheckToken: String? = null,
)
