/*
 * Carries a serializable search request by category and text, with optional location and paging.
 */
package com.aa.swipe.network.domains.dordaria.model

import kotlinx.serialization.Serializable

/**
 * Fields with null defaults may be absent when decoding; they then take null.
 */
@Serializable
data class CurrentInterestSearchRequest(
    val category: Int,
    val searchText: String,
    val filteredLocationPoint: FilteredLocationPoint? = null,
    val pageSize: Int? = null,
    val pageIndex: Int? = null,
)
