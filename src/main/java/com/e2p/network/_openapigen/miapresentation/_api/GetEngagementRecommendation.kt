/*
 * Describes one serializable engagement recommendation, where only id is required and the texts
 * and profile default to null.
 */
package com.e2p.network._openapigen.miapresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class GetEngagementRecommendation @JvmOverloads constructor(
    val bodyText: String? = null,
    val bodyText2: String? = null,
    val contextText: String? = null,
    val id: String,
    val profile: GetEngagementProfile? = null
)
