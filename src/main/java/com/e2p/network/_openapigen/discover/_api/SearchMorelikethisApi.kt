/*
 * Declares a Retrofit GET that returns profiles matched against a given UserId. The results can be
 * narrowed by online status and location, ordered by SortOrder, and paged through PageIndex,
 * PageSize, PageOffset and MaxResults.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.SortOrder
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface SearchMorelikethisApi {

    @KotlinxSerializationApi
    @GET("/api/search/morelikethis")
    suspend fun getSearchMorelikethis(
        @Query("UserId") userId: String? = null,
        @Query("OrderBy") orderBy: SortOrder? = null,
        @Query("OnlineOnly") onlineOnly: Boolean? = null,
        @Query("PhotoSize") photoSize: Int? = null,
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
    ): Response<MoreLikeThisSearchGetResponse>
}
