/*
 * Holds one result entry of a one-way search response as an immutable serializable value, with
 * equality, hashing and string form written out by hand over all ten constructor properties.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discoverv3._enum.DistanceUnit
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import kotlinx.serialization.Serializable

/**
 * The nullable properties default to null when absent from the input, while distance, rank,
 * reverseRank and isTopSpot have no default, so they must be supplied.
 */
@Serializable
class OneWaySearchGetResponseItem @JvmOverloads constructor(
    val userId: String? = null,
    val userIdHash: String? = null,
    val primaryPhotoUri: String? = null,
    val primaryPhotoUriType: PhotoUriType? = null,
    val distanceUnit: DistanceUnit? = null,
    val distance: Int,
    val rank: Int,
    val reverseRank: Int,
    val isTopSpot: Boolean,
    val trackingId: String? = null

) {

    /**
     * Compares every property in declaration order, matching the fields hashCode folds, so equal
     * items hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneWaySearchGetResponseItem) return false

        if (userId != other.userId) return false
        if (userIdHash != other.userIdHash) return false
        if (primaryPhotoUri != other.primaryPhotoUri) return false
        if (primaryPhotoUriType != other.primaryPhotoUriType) return false
        if (distanceUnit != other.distanceUnit) return false
        if (distance != other.distance) return false
        if (rank != other.rank) return false
        if (reverseRank != other.reverseRank) return false
        if (isTopSpot != other.isTopSpot) return false
        return trackingId == other.trackingId
    }

    /**
     * Folds fields with multiplier 31, nulls adding 0; e.g. all nullables null, distance 2, rank
     * 1, reverseRank 3, isTopSpot false (1237) gives 1918063, overflow wrapping silently.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (userIdHash?.hashCode() ?: 0)
        result = 31 * result + (primaryPhotoUri?.hashCode() ?: 0)
        result = 31 * result + (primaryPhotoUriType?.hashCode() ?: 0)
        result = 31 * result + (distanceUnit?.hashCode() ?: 0)
        result = 31 * result + distance
        result = 31 * result + rank
        result = 31 * result + reverseRank
        result = 31 * result + isTopSpot.hashCode()
        result = 31 * result + (trackingId?.hashCode() ?: 0)
        return result
    }

    /**
     * Null properties print as the text null.
     */
    override fun toString(): String {
        return "OneWaySearchGetResponseItem(userId=$userId, userIdHash=$userIdHash, primaryPhotoUri=$primaryPhotoUri, primaryPhotoUriType=$primaryPhotoUriType, distanceUnit=$distanceUnit, distance=$distance, rank=$rank, reverseRank=$reverseRank, isTopSpot=$isTopSpot, trackingId=$trackingId)"
    }
}
