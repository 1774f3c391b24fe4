/*
 * Models one profile essay entry decoded from JSON by kotlinx.serialization under the listed key
 * names. Only userId is required, and every other field becomes null when its key is absent. The
 * equals, hashCode and toString overrides are written out so that instances compare, hash and
 * print by all six field values.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.AttributeType
import com.e2p.network._openapigen.profile._enum.UsersFullProfileEssayApprovalStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class UsersFullProfileSelfEssaysGetResponseItem @JvmOverloads constructor(
    @SerialName(value = "userId")
    public val userId: kotlin.String,
    @SerialName(value = "id")
    public val id: kotlin.String? = null,
    @SerialName(value = "attributeType")
    public val attributeType: AttributeType? = null,
    @SerialName(value = "text")
    public val text: kotlin.String? = null,
    @SerialName(value = "approvalStatus")
    public val approvalStatus: UsersFullProfileEssayApprovalStatus? = null,
    @SerialName(value = "contextTrackingId")
    public val contextTrackingId: kotlin.String? = null,
) {
    /**
     * Checks the fields in order and returns false at the first mismatch, and a null field matches
     * only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsersFullProfileSelfEssaysGetResponseItem) return false
        if (userId != other.userId) return false
        if (id != other.id) return false
        if (attributeType != other.attributeType) return false
        if (text != other.text) return false
        if (approvalStatus != other.approvalStatus) return false
        if (contextTrackingId != other.contextTrackingId) return false
        return true
    }

    /**
     * Folds the fields with multiplier 31 and counts null as 0, so with only userId set the result
     * is userId.hashCode() times 31^5, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (attributeType?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (approvalStatus?.hashCode() ?: 0)
        result = 31 * result + (contextTrackingId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "UsersFullProfileSelfEssaysGetResponseItem(userId=$userId, id=$id, attributeType=$attributeType, text=$text, approvalStatus=$approvalStatus, contextTrackingId=$contextTrackingId)"
}
