/*
 * Declares one paged Retrofit GET on /api/presentation/topspotimpressions, in which every query
 * parameter is optional and any left null is left out of the URL.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.time.Instant
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PresentationTopspotimpressionsApi {
    /**
     * Retrofit turns nextSinceDate into query text with its registered string converter, or with
     * toString() when no converter handles Instant.
     */
    @GET("/api/presentation/topspotimpressions")
    @KotlinxSerializationApi
    suspend fun getPresentationTopspotimpressions(
        @Query("NextSinceDate") nextSinceDate: Instant? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null
    ): Response<TopspotImpressionsPresentationGetResponse>
}
