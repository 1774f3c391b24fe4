/*
 * Serializable model with one email field, which defaults to null when missing.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AccountsRecoveryEmailGetResponse @JvmOverloads constructor(val email: String? = null)
