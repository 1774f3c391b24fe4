/*
 * Serializable response holding an optional email that stays null when the field is absent.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordTokenParseApiResponse @JvmOverloads constructor(
    val email: String? = null,
)
