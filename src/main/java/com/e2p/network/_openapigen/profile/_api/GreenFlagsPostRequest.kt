/*
 * Request body for postGreenflags; Java callers may omit users, which defaults to null.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class GreenFlagsPostRequest @JvmOverloads constructor(
    val useMetric: Boolean,
    val users: List<GreenFlagUserRequest>? = null
)
