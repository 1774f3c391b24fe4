/*
 * Holds the credentials payload, in which siteCode is required and every other field is optional.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

/**
 * JvmOverloads gives Java callers constructors that take siteCode plus a leading run of the
 * optional fields.
 */
@Serializable
data class UsersValidateCredentialsCredentialsRequest @JvmOverloads constructor(
    val siteCode: Int,
    val handle: String? = null,
    val email: String? = null,
    val password: String? = null,
    val username: String? = null,
)
