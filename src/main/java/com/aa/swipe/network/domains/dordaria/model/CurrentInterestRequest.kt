/*
 * Serializable parameters for a current-interest request: category, location filter, audience,
 * interest ids and optional paging.
 */
package com.aa.swipe.network.domains.dordaria.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so CurrentInterestRequest() is valid; paging stays null unless
 * set.
 */
@Serializable
data class CurrentInterestRequest(
    val category: Int = 0,
    val filteredLocationPoint: FilteredLocationPoint? = null,
    val audienceGender: Int = 0,
    val audienceAgeRange: Int = 0,
    val signalInterestIds: List<String>? = null,
    val includeMissingImages: Boolean = false,
    val pageSize: Int? = null,
    val pageIndex: Int? = null,
)
