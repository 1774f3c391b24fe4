package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

/**
 * Body of PUT /api/accounts/birthdate; the same field GET returns in AccountsBirthdateGetResponse.
 */
@Serializable
data class AccountsBirthdatePutRequest @JvmOverloads constructor(
    val birthdate: String,
)
