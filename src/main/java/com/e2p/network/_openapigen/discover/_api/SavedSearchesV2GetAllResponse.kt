/*
 * One saved search entry; only savedSearchId is required, and the other fields decode to null when
 * absent.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.SavedSearchesV2SavedSearchType

import kotlinx.serialization.Serializable

/**
 * JvmOverloads lets Java callers omit trailing nullable fields.
 */
@Serializable
data class SavedSearchesV2GetAllResponse @JvmOverloads constructor(
    val savedSearchId: Int,
    val savedSearchName: String? = null,
    val savedSearchType: SavedSearchesV2SavedSearchType? = null,
    val searchOn: Boolean? = null,
)
