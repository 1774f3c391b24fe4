/*
 * Holds a likes summary response whose single optional limits value defaults to null when it is
 * missing from the decoded input.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
data class UserLikesSummaryGetResponse @JvmOverloads constructor(
    val limits: LikeLimits? = null,
)
