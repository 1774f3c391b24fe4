package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

/**
 * One user in the GET /api/users collection.
 */
@Serializable
data class UsersGetResponseItem @JvmOverloads constructor(
    val userId: String? = null,
)
