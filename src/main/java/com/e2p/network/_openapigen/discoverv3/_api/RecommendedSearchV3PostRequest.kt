/*
 * Serializable request body for a recommended search, with user ids, a distance unit, filters that
 * may contain null entries, and lists of unrated-user search state by key; every field defaults to
 * null.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.discoverv3._enum.DistanceUnit
import com.e2p.network._openapigen.discoverv3._enum.RecommendedSearchFilter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendedSearchV3PostRequest @JvmOverloads constructor(

    @SerialName(value = "userId")
    val userId: List<kotlin.String>? = null,

    @SerialName(value = "distanceUnit")
    val distanceUnit: DistanceUnit? = null,

    @SerialName(value = "filters")
    val filters: List<RecommendedSearchFilter?>? = null,

    @SerialName(value = "unratedUsersSearchState")
    val unratedUsersSearchState: Map<kotlin.String, List<kotlin.String>>? = null

)
