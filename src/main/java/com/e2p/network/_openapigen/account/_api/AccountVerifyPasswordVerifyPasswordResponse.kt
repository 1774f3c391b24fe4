/*
 * Response body for a password check, carrying the required isValid flag.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AccountVerifyPasswordVerifyPasswordResponse @JvmOverloads constructor(
    val isValid: Boolean,
)
