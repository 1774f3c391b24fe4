/*
 * Holds one decoded search response as a kotlinx.serialization model, carrying the returned users,
 * the filters applied, counts, a cursor string and when the results were generated.
 */
package com.aa.swipe.network.domains.profile.model

import com.aa.swipe.model.User
import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys resultsGeneratedAt, items and appliedFilters map to timestamp, users and
 * appliedFiltersIndex; every field defaults to null, so missing keys decode as null.
 */
@Serializable
data class SearchResult constructor(
    @Serializable(with = UTCDateSerializer::class)
    @SerialName("resultsGeneratedAt")
    val timestamp: Date? = null,
    val nextCursor: String? = null,
    val maxResults: Int? = null,
    val totalItems: Int? = null,
    @SerialName("items")
    val users: List<User>? = null,
    @SerialName("appliedFilters")
    val appliedFiltersIndex: List<Int>? = null,
)
