package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



//Fetches all the filter options for user search
interface AffinitySearchFiltersApi {
	/**
	 * Takes no arguments, so the options cannot vary with caller input; the result may be null.
	 */
	@KotlinxSerializationApi
	@GET("/api/affinity/search/filters")
	suspend fun getAffinitySearchFilters() : Response<SearchFilterOptionsGetSearchFilterOptionsResponse>?
}
