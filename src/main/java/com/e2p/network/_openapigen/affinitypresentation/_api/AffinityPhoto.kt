/*
 * Holds one photo entry that kotlinx.serialization can encode and decode, with equality, hashing
 * and text built by hand from its properties. equals and hashCode cover the same eight properties,
 * so equal instances always hash alike, and toString prints all eight.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
public class AffinityPhoto @JvmOverloads constructor(
    public val id: String,
    public val url: String? = null,
    public val thumbnailUrl: String? = null,
    public val facePhotoUrl: String? = null,
    public val order: Int,
    public val isPrimary: Boolean,
    public val contextTrackingId: String? = null,
    public val suggestions: List<String>? = null,
) {
    /**
     * Compares each property in declaration order; suggestions uses List equality, so two lists
     * match only with equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AffinityPhoto) return false

        if (id != other.id) return false
        if (url != other.url) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (facePhotoUrl != other.facePhotoUrl) return false
        if (order != other.order) return false
        if (isPrimary != other.isPrimary) return false
        if (contextTrackingId != other.contextTrackingId) return false
        if (suggestions != other.suggestions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (facePhotoUrl?.hashCode() ?: 0)
        // Each property is folded in with multiplier 31, and null adds 0; order adds its raw Int,
        // so photos differing only by order 1 and 2 hash 31^3 = 29791 apart (mod 2^32).
        result = 31 * result + order
        result = 31 * result + isPrimary.hashCode()
        result = 31 * result + (contextTrackingId?.hashCode() ?: 0)
        result = 31 * result + (suggestions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "AffinityPhoto(id=$id, url=$url, thumbnailUrl=$thumbnailUrl, " +
                    "facePhotoUrl=$facePhotoUrl, order=$order, isPrimary=$isPrimary, " +
                    "contextTrackingId=$contextTrackingId, suggestions=$suggestions)"
}
