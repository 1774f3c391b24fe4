package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * No generated file held this model. It is one sort option of
 * AffinityMatchesReceivedPendingGetResponse; its fields are those of the app's
 * com.aa.swipe.swly.categories.model.SortOption, which it is mapped into.
 */
@Serializable
data class SortOptionInfo @JvmOverloads constructor(
    val displayName: String,
    val sortOrder: Int,
    val displayOrder: Int,
    val isSelected: Boolean,
    val isAvailableToUser: Boolean,
)
