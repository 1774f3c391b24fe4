/*
 * Declares one Retrofit GET on /api/presentation/whoviewedme that returns a who-viewed-me response
 * and takes four optional paging parameters.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PresentationWhoviewedmeApi {
    /**
     * Non-2xx statuses don't throw here, because a Response return type hands them back, so
     * callers must check isSuccessful.
     */
    @GET("/api/presentation/whoviewedme")
    @KotlinxSerializationApi
    suspend fun getPresentationWhoviewedme(
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null
    ): Response<WhoViewedMeGetPresentationResponse>
}
