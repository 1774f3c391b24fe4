/*
 * Declares a Retrofit service for one GET endpoint taking optional location and paging filters,
 * returning the raw Response around a SearchFlybyPresentationV2GetResponse.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

public interface PresentationSearchFlybyApi {
    /**
     * Every call sends this static Accept-Version header, and Retrofit drops any argument left
     * null from the query string, so a call with no arguments requests the bare path.
     */
    @Headers("Accept-Version: 2")
    @GET("/api/presentation/search/flyby")
    @KotlinxSerializationApi
    public suspend fun getPresentationSearchFlyby(
        @Query("CountryCode") countryCode: Int? = null,
        @Query("StateCode") stateCode: Int? = null,
        @Query("CityCode") cityCode: Int? = null,
        @Query("PostalCode") postalCode: String? = null,
        @Query("Latitude") latitude: Double? = null,
        @Query("Longitude") longitude: Double? = null,
        @Query("Distance") distance: Int? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<SearchFlybyPresentationV2GetResponse>
}
