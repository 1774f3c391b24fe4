package com.e2p.features.clientconfig.domain.models

import kotlinx.serialization.Serializable

/** The communities' client configuration: the feed's page size and how long a post shows before it counts as viewed. */
@Serializable
data class CommunitiesClientConfig(
    val feedPageSize: Int? = null,
    val postViewedThresholdSeconds: Int = 2,
)
