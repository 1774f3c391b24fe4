/*
 * Retrofit endpoint that fetches spotlight search results with a suspend GET, with paging and
 * result limits set by optional query parameters.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface AffinitySearchSpotlightApi {
	/**
	 * Retrofit leaves out any argument passed as null, so a bare call sends no query parameters.
	 */
	@KotlinxSerializationApi
	@GET("/api/affinity/search/spotlight")
	suspend fun getAffinitySearchSpotlight(
		@Query("UserId") userId : String? = null,
		@Query("PageIndex") pageIndex : Int? = null,
		@Query("PageSize") pageSize : Int? = null,
		@Query("PageOffset") pageOffset : Int? = null,
		@Query("MaxResults") maxResults : Int? = null,
	) : Response<SpotlightSearchGetAffinitySpotlightSearchResponse>?
}
