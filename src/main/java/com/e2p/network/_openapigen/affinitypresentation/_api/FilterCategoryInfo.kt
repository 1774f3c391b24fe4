package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * No generated file held this model. It is one filter category of
 * AffinityMatchesReceivedPendingGetResponse; its fields are those of the app's
 * com.aa.swipe.swly.categories.model.Category, which it is mapped into.
 */
@Serializable
data class FilterCategoryInfo @JvmOverloads constructor(
    val displayName: String,
    val category: Int,
    val displayOrder: Int,
    val isSelected: Boolean,
)
