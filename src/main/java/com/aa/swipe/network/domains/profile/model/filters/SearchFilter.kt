/*
 * Holds one search filter decoded with kotlinx.serialization; every field is nullable and defaults
 * to null, so a missing key decodes as null.
 */
package com.aa.swipe.network.domains.profile.model.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchFilter(
    @SerialName("filter")
    val id: Int? = null,
    @SerialName("filterName")
    val name: String? = null,
    @SerialName("filterDisplayName")
    val displayName: String? = null,
    @SerialName("ordinal")
    val order: Int? = null,
    val type: Int? = null,
    val typeName: String? = null,
    val isPaidFilter: Boolean? = null,
    val requiredFeature: Int? = null,
    val requiredFeatureName: String? = null,
    @SerialName("optionsItem")
    val options: SearchFilterOptions? = null
)
