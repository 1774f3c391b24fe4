/*
 * Carries the optional filters of a smart search request as one serializable value: age and height
 * ranges, a maximum distance, a location, a cross-brand flag and many option filters. Every filter
 * is nullable and defaults to null, and @JvmOverloads gives Java callers constructor overloads
 * that leave trailing filters unset.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchRequestFilters @JvmOverloads constructor(
    val age: SmartSearchRangeFilterOfAgeUnit? = null,
    val distance: SmartSearchMaxFilterOfSearchDistanceUnit? = null,
    val height: SmartSearchRangeFilterOfHeightUnit? = null,
    val location: SmartSearchLocationFilter? = null,
    val seeking: SmartSearchOptionsFilter? = null,
    val gender: SmartSearchOptionsFilter? = null,
    val intent: SmartSearchOptionsFilter? = null,
    val bodyType: SmartSearchOptionsFilter? = null,
    val marriageHistory: SmartSearchOptionsFilter? = null,
    val ethnicity: SmartSearchOptionsFilter? = null,
    val religion: SmartSearchOptionsFilter? = null,
    val education: SmartSearchOptionsFilter? = null,
    val languages: SmartSearchOptionsFilter? = null,
    val exercise: SmartSearchOptionsFilter? = null,
    val marijuana: SmartSearchOptionsFilter? = null,
    val smoking: SmartSearchOptionsFilter? = null,
    val drinking: SmartSearchOptionsFilter? = null,
    val hasKids: SmartSearchOptionsFilter? = null,
    val wantKids: SmartSearchOptionsFilter? = null,
    val pets: SmartSearchOptionsFilter? = null,
    val crossBrand: SmartSearchFlagFilter? = null,
)
