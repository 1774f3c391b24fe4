/*
 * Holds one required community user id as a kotlinx-serializable request body.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class CommunitiesBlockPostBlockRequest @JvmOverloads constructor(
    val communityUserId: String,
)
