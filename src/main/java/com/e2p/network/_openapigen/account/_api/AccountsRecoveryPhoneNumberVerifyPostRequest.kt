/*
 * Request body for the verify call; code defaults to null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AccountsRecoveryPhoneNumberVerifyPostRequest @JvmOverloads constructor(
    val code: String? = null,
)
