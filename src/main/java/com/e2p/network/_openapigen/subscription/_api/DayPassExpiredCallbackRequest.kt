/*
 * A serializable request body with a nullable transaction id, required user, site and
 * extension-count integers, and optional begin and end instants encoded through InstantSerializer;
 * equals, hashCode and toString all cover every field by value.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
class DayPassExpiredCallbackRequest @JvmOverloads constructor(
    val transactionId: String? = null,
    val userId: Int,
    val siteCode: Int,
    val extensionsUsedCount: Int,
    @Serializable(with = InstantSerializer::class)
    val beginDt: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val endDt: Instant? = null,
) {
    /**
     * Equal only to another instance whose six fields all match; two null ids or dates count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayPassExpiredCallbackRequest) return false
        if (transactionId != other.transactionId) return false
        if (userId != other.userId) return false
        if (siteCode != other.siteCode) return false
        if (extensionsUsedCount != other.extensionsUsedCount) return false
        if (beginDt != other.beginDt) return false
        if (endDt != other.endDt) return false
        return true
    }

    /**
     * Null fields contribute 0. For example, null id, userId 1, siteCode 2, count 0 and null dates
     * give 983103; large values wrap on overflow.
     */
    override fun hashCode(): Int {
        var result = transactionId?.hashCode() ?: 0
        result = result * 31 + userId
        result = result * 31 + siteCode
        result = result * 31 + extensionsUsedCount
        result = result * 31 + (beginDt?.hashCode() ?: 0)
        result = result * 31 + (endDt?.hashCode() ?: 0)
        return result
    }

    /**
     * Null fields print as "null".
     */
    override fun toString(): String =
        "DayPassExpiredCallbackRequest(transactionId=" + transactionId + ", userId=" + userId + ", siteCode=" +
            siteCode + ", extensionsUsedCount=" + extensionsUsedCount + ", beginDt=" + beginDt + ", endDt=" +
            endDt + ")"
}
