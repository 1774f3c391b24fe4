/*
 * Builds a SearchUsersDTO for one discovery page and sends it to the profile service. The inputs
 * come from the location client, app preferences, the filters use case and the feature provider,
 * and the service's ApiResponse is returned unchanged.
 */
package com.aa.swipe.v3.discovery.domain.repo

import com.aa.swipe.advancedfilters.domain.SearchFiltersUseCase
import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.location.LocationClient
import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import app.featureflags.DramerenFeatureProvider

class DiscoverySearchRepository(
    private val affinityProfileService: AffinityProfileService,
    private val locationClient: LocationClient,
    private val appConfiguration: AppPreferences,
    private val buildSearchFiltersUseCase: SearchFiltersUseCase,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
) : SearchRepository {
    /**
     * Location, profile count, drameren mode and filters are read again on every call, so changes
     * apply to the next page. The cursor is passed through as given, including null.
     */
    override suspend fun searchProfiles(
        cursor: String?,
        deckMode: DeckMode,
    ): ApiResponse<SearchResult> {
        val location = locationClient.getCurrentLocation()
        val latitude = location.latitude
        val longitude = location.longitude
        val profileCount = appConfiguration.searchSize.value
        // The deck mode reaches the request only as a flag for whether it equals
        // DeckMode.Drameren. That flag, together with the feature provider, decides the searchType
        // value.
        val dramerenMode = SearchMode.Dating.effectiveSearchValue(dramerenFeatureProvider, deckMode == DeckMode.Drameren)
        val searchFilters = buildSearchFiltersUseCase.loadSearchFilters()
        val params = SearchUsersDTO(
            latitude = latitude,
            longitude = longitude,
            numberOfResults = profileCount,
            cursor = cursor,
            searchType = dramerenMode,
            searchFilters = searchFilters,
        )
        // Nothing is caught in this method, so an exception thrown by the location, filter or
        // service calls reaches the caller.
        return affinityProfileService.searchUsers(params)
    }
}
