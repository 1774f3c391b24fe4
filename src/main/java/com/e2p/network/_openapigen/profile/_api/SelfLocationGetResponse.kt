package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

/**
 * GET /api/selfprofiles/location; the coordinates POST sends in SelfLocationPostRequest.
 */
@Serializable
data class SelfLocationGetResponse @JvmOverloads constructor(
    val latitude: Double? = null,
    val longitude: Double? = null,
)
