/*
 * Serializable response that returns the user identifier and an optional next eligible time, which
 * is null when the input omits it.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class UserEnqueueResponse @JvmOverloads constructor(

    val userId: String,
    @Serializable(InstantSerializer::class)
    val nextEligibleAt: Instant? = null
)
