/*
 * Holds a serializable response carrying an optional list of section items. Equality, hashing and
 * printing depend on that list alone.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

@Serializable
public class MatchesBySectionGroupPostResponse @JvmOverloads constructor(
    public val sections: List<MatchSectionGroupPostResponseItem>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchesBySectionGroupPostResponse) return false
        // List equality compares element by element in order, so the same items in a different
        // order make the responses unequal.
        if (sections != other.sections) return false
        return true
    }

    /**
     * A null list hashes to 0 through the nullable hashCode extension.
     */
    override fun hashCode(): Int = sections.hashCode()

    override fun toString(): String = "MatchesBySectionGroupPostResponse" +
        "(sections=$sections)"
}
