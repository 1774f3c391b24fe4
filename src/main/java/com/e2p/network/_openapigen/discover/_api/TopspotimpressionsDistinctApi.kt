/*
 * Fetches distinct topspot impressions, with paging and a since-date cursor all passed as optional
 * query parameters.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.time.Instant
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface TopspotimpressionsDistinctApi {
    /**
     * Each argument left null is dropped from the query string, and a non-2xx status comes back in
     * the Response rather than being thrown.
     */
    @GET("/api/topspotimpressions/distinct")
    @KotlinxSerializationApi
    public suspend fun getTopspotimpressionsDistinct(
        @Query("NextSinceDate") nextSinceDate: Instant? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<TopSpotDistinctImpressionsGetResponse>
}
