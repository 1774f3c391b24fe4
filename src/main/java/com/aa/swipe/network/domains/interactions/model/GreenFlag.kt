/*
 * Serializable green-flag model whose fields all default to null, so any may be missing from the
 * payload.
 */
package com.aa.swipe.network.domains.interactions.model

import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import kotlinx.serialization.Serializable

@Serializable
data class GreenFlag(
    val displayType: GreenFlagDisplayType?=null,
    val displayText: String?=null,
    val attributeId: Int?=null,
    val ordinal: Int?=null
) {
    /**
     * Computed once at construction: null when attributeId is null or matches no
     * ProfileAttributeId entry's value.
     */
    val attributeType: ProfileAttributeId? = attributeId?.let { id -> ProfileAttributeId.entries.firstOrNull { it.value == id } }
}
