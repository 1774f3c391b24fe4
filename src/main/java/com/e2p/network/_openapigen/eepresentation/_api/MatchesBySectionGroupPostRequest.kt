/*
 * Holds the body of a serializable request for matches grouped by section. Equality, hashing and
 * text output cover all three fields, so two requests with the same values compare and hash alike.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesMatchesSortOrder
import kotlinx.serialization.Serializable

/**
 * @param includeSections
 * The SectionGroupPageRequest to send
 * @param includeSelfieVerificationStatus
 * Whether to include the match's selfie verification status
 */
@Serializable
public class MatchesBySectionGroupPostRequest @JvmOverloads constructor(
    public val includeSections: SectionGroupPageRequest? = null,
    public val includeSelfieVerificationStatus: Boolean,
    public val sortOrder: G4InteractionProxyMatchesMatchesSortOrder? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchesBySectionGroupPostRequest) return false
        // Section and sort order are compared with their own equals. Two nulls count as equal, and
        // null differs from any value.
        if (includeSections != other.includeSections) return false
        if (includeSelfieVerificationStatus != other.includeSelfieVerificationStatus) return false
        if (sortOrder != other.sortOrder) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order with a multiplier of 31, and a null section
        // counts as 0. For example, null sections and a true flag (hash 1231) give 31*0+1231 =
        // 1231 before the sort order is mixed in.
        var _hashCode = includeSections?.hashCode() ?: 0
        _hashCode = 31 * _hashCode + includeSelfieVerificationStatus.hashCode()
        // The nullable hashCode extension returns 0 when sortOrder is null, so no explicit null
        // check is needed.
        _hashCode = 31 * _hashCode + sortOrder.hashCode()
        return _hashCode
    }

    override fun toString(): String = "MatchesBySectionGroupPostRequest(includeSections=" +
        "$includeSections, includeSelfieVerificationStatus=$includeSelfieVerificationStatus" +
        ", sortOrder=$sortOrder)"
}
