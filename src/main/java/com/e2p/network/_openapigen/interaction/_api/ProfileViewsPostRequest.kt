package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

/**
 * Request body for POST /api/profileviews.
 */
@Serializable
public data class ProfileViewsPostRequest @JvmOverloads constructor(
    /**
     * Identifier of the viewed user.
     */
    public val userId: String,
)
