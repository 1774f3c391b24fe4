/*
 * Declares a suspending Retrofit GET to /api/search/flyby that returns a flyby search page,
 * mapping location, distance and paging filters onto query parameters.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface SearchFlybyApi {
    /**
     * Arguments default to null, and Retrofit omits null query values, so only the filters a
     * caller sets reach the URL.
     */
    @KotlinxSerializationApi
    @GET("/api/search/flyby")
    public suspend fun getSearchFlyby(
        @Query("CountryCode") countryCode: Int? = null,
        @Query("StateCode") stateCode: Int? = null,
        @Query("CityCode") cityCode: Int? = null,
        @Query("PostalCode") postalCode: String? = null,
        @Query("Latitude") latitude: Double? = null,
        @Query("Longitude") longitude: Double? = null,
        @Query("Distance") distance: Int? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
    ): Response<FlyBySearchGetResponse>?
}
