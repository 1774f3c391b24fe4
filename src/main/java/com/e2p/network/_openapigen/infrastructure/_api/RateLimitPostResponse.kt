/*
 * Serializable response holding one required flag, isBlocked; decoding fails if that field is
 * absent.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RateLimitPostResponse @JvmOverloads constructor(

    @SerialName("isBlocked")
    val isBlocked: Boolean
)
