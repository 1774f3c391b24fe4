/*
 * Models one item of a "more like this" search response as a kotlinx.serialization data class,
 * mapping each JSON key named in @SerialName to a typed field; decoding fails if rank,
 * reverseRank, isTopSpot or distance is missing, while the other fields fall back to null.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discoverv3._enum.DistanceUnit
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MoreLikeThisSearchGetResponseItem @JvmOverloads constructor(

    @SerialName(value = "userId")
    val userId: kotlin.String? = null,

    @SerialName(value = "rank")
    val rank: kotlin.Int,

    @SerialName(value = "reverseRank")
    val reverseRank: kotlin.Int,

    @SerialName(value = "isTopSpot")
    val isTopSpot: kotlin.Boolean,

    @SerialName(value = "distance")
    val distance: kotlin.Int,

    @SerialName(value = "distanceUnit")
    val distanceUnit: DistanceUnit? = null,

    @SerialName(value = "userIdHash")
    val userIdHash: kotlin.String? = null,

    @SerialName(value = "primaryPhotoUri")
    val primaryPhotoUri: kotlin.String? = null,

    @SerialName(value = "primaryPhotoUriType")
    val primaryPhotoUriType: PhotoUriType? = null
)
