/*
 * Serializable body for the expert likes POST, naming the recipient and optionally an origin and
 * tracking id; equality, hashing and toString all use these three fields.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.ExpertsLikesOriginType
import kotlinx.serialization.Serializable

@Serializable
public class ExpertLikesPostRequest @JvmOverloads constructor(
    public val recipientUserId: String,
    public val featureOrigin: ExpertsLikesOriginType? = null,
    public val trackingId: String? = null,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ExpertLikesPostRequest) return false

        if (this.recipientUserId != other.recipientUserId) return false

        if (this.featureOrigin != other.featureOrigin) return false

        if (this.trackingId != other.trackingId) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = recipientUserId.hashCode()
        // A null optional field adds 0, so requests whose optional fields are both null hash by
        // recipient id alone.
        result = 31 * result + (featureOrigin?.hashCode() ?: 0)
        result = 31 * result + (trackingId?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "ExpertLikesPostRequest(recipientUserId=$recipientUserId, featureOrigin=$featureOrigin, trackingId=$trackingId)"
}
