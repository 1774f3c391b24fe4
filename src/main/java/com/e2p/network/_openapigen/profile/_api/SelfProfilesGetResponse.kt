package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

/**
 * GET /api/selfprofiles/{id}.
 */
@Serializable
data class SelfProfilesGetResponse @JvmOverloads constructor(
    val userId: String? = null,
)
