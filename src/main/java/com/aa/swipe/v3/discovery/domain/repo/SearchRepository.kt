/*
 * Declares a profile search paged by an optional cursor and shaped by deck mode, returning the API
 * response wrapper.
 */
package com.aa.swipe.v3.discovery.domain.repo

import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.v3.discovery.domain.model.DeckMode

interface SearchRepository {
    suspend fun searchProfiles(
        cursor: String?,
        deckMode: DeckMode,
    ): ApiResponse<SearchResult>
}
