/*
 * Serializable request; @JvmOverloads lets Java callers leave out password, which then stays null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AccountsRecoveryPasswordPutRequest @JvmOverloads constructor(val password: String? = null)
