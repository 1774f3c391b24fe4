/*
 * Body marking one user as viewed. Decoding needs viewedUserId, while viewedDate may be absent;
 * InstantSerializer handles viewedDate.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class MatchesMarkAsViewedPostRequest @JvmOverloads constructor(
    val viewedUserId: String,
    @Serializable(with = InstantSerializer::class)
    val viewedDate: Instant? = null,
)
