/*
 * Models one search filter choice, renaming the wire keys ordinal and displayIcons to order and
 * iconIds.
 */
package com.aa.swipe.network.domains.profile.model.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes.
 */
@Serializable
data class SearchFilterOption(
    val id: String? = null,
    @SerialName("ordinal")
    val order: Int? = null,
    val displayName: String? = null,
    @SerialName("displayIcons")
    val iconIds: List<String>? = null,
) {
    /**
     * Empty companion lets extension members be called on the type name itself.
     */
    companion object
}
