/*
 * Response body of the birthdate GET, with the birthdate as an optional plain String rather than a
 * parsed date.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AccountsBirthdateGetResponse @JvmOverloads constructor(
    val birthdate: String? = null,
)
