/*
 * Serializable response holding optional lists of engagement questions and recommendations, each
 * null when omitted.
 */
package com.e2p.network._openapigen.miapresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class GetEngagementsResponse @JvmOverloads constructor(
    val questions: List<GetEngagementQuestion>? = null,
    val recommendations: List<GetEngagementRecommendation>? = null
)
