/*
 * Serializable tracking item where only clickEventId and otherUserId lack defaults and must always
 * be supplied.
 */
package com.e2p.network._openapigen.clickeventtracking._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TrackPageCodePostRequestItem @JvmOverloads constructor(
    val path: kotlin.String? = null,
    val clickEventId: Int,
    val siteType: kotlin.String? = null,
    val otherUserId: kotlin.String,
    @Serializable(with = InstantSerializer::class)
    val eventDateTime: kotlin.time.Instant? = null,
)
