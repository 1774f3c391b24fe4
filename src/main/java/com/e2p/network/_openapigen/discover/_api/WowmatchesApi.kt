/*
 * Declares the Retrofit contract for the wowmatches endpoint: a GET that reads a paged, sortable
 * listing and a PUT that sends a WowMatchesPutRequest. Both are suspend functions that return the
 * raw Response, so callers check the status themselves.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.WowMatchesSortOrder
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface WowmatchesApi {
    /**
     * Null arguments are left out of the query string, so getWowmatches(pageIndex = 2) requests
     * /api/wowmatches?PageIndex=2.
     */
    @KotlinxSerializationApi
    @GET("/api/wowmatches")
    suspend fun getWowmatches(
        @Query("OrderBy") order: WowMatchesSortOrder? = null,
        @Query("MaxRecordsPopular") maxRecordsPopular: Int? = null,
        @Query("MaxRecordsNewMember") maxRecordsNewMember: Int? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null
    ): Response<WowMatchesGetResponse>

    /**
     * No body is decoded: callers get only the Response wrapper.
     */
    @KotlinxSerializationApi
    @PUT("/api/wowmatches")
    suspend fun putWowmatches(@Body request: WowMatchesPutRequest): Response<Unit>
}
