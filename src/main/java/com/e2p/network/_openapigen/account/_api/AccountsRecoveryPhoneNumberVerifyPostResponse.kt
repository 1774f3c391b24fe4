/*
 * Verify call's reply; token stays null when the payload omits it.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AccountsRecoveryPhoneNumberVerifyPostResponse @JvmOverloads constructor(
    val token: String? = null,
)
