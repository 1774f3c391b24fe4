/*
 * Groups core value items with optional explanation text; values default to an empty list.
 */
package com.aa.swipe.v3.discovery.domain.model

data class CoreValuesData(
    val values: List<CoreValueItem> = emptyList(),
    val explanationText: String? = null
)
