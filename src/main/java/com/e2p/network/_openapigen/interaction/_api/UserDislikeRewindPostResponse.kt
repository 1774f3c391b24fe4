/*
 * Serializable response pairing a canRedeem flag with totalUnActivatedCount; both fields are
 * required.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
data class UserDislikeRewindPostResponse @JvmOverloads constructor(
    val canRedeem: Boolean,
    val totalUnActivatedCount: Int,
)
