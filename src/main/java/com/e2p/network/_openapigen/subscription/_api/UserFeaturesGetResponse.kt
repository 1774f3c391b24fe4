package com.e2p.network._openapigen.subscription._api

import kotlinx.serialization.Serializable

/**
 * The user's features as GET /api/userfeatures returns them; emailReadNotification must be
 * present or decoding fails.
 */
@Serializable
data class UserFeaturesGetResponse(
    val emailReadNotification: Boolean
)
