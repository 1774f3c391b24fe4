/*
 * Response body for postGreenflags; a missing responses field decodes to null.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class GreenFlagsPostResponse @JvmOverloads constructor(
    val responses: List<GreenFlagResponse>? = null
)
