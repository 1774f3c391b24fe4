/*
 * Holds one search filter option that kotlinx.serialization reads from or writes to JSON, with
 * each property bound to the key of the same name. The filter, the selection type and the required
 * feature each appear as both an enum and a plain string name.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.discoverv3._enum.FilterOptionSelectionType
import com.e2p.network._openapigen.affinitypresentation._enum.SearchFilterOptionsSearchFilterRequiredFeature
import com.e2p.network._openapigen.affinitypresentation._enum.StackSearchFilter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only ordinal and isPaidFilter lack defaults, so decoding fails when either key is missing. Any
 * other missing key becomes null.
 */
@Serializable
public data class SearchFilterOptionsSearchFilterOption @JvmOverloads constructor(
    @SerialName("filter")
    public val filter: StackSearchFilter? = null,
    @SerialName("filterName")
    public val filterName: String? = null,
    @SerialName("filterDisplayName")
    public val filterDisplayName: String? = null,
    @SerialName("ordinal")
    public val ordinal: Int,
    @SerialName("type")
    public val type: FilterOptionSelectionType? = null,
    @SerialName("typeName")
    public val typeName: String? = null,
    @SerialName("isPaidFilter")
    public val isPaidFilter: Boolean,
    @SerialName("requiredFeature")
    public val requiredFeature: SearchFilterOptionsSearchFilterRequiredFeature? = null,
    @SerialName("requiredFeatureName")
    public val requiredFeatureName: String? = null,
    @SerialName("optionsItem")
    public val optionsItem: SearchFilterOptionsOptionsItem? = null,
)
