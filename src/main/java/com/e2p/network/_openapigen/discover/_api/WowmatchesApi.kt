package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.WowMatchesSortOrder
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import httpclient.ApiResponse
import httpapi.Body
import httpapi.Get
import httpapi.Put
import httpapi.Query

/**
 * GET and PUT share one path; every GET parameter defaults to null, so callers pass only those
 * they need.
 */
interface WowmatchesApi {
    @KotlinxSerializationApi
    @Get("/api/wowmatches")
    suspend fun getWowmatches(
        @Query("OrderBy") order: WowMatchesSortOrder? = null,
        @Query("MaxRecordsPopular") maxRecordsPopular: Int? = null,
        @Query("MaxRecordsNewMember") maxRecordsNewMember: Int? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null
    ): ApiResponse<WowMatchesGetResponse>

    /**
     * No body is decoded: callers get only the ApiResponse wrapper.
     */
    @KotlinxSerializationApi
    @Put("/api/wowmatches")
    suspend fun putWowmatches(@Body request: WowMatchesPutRequest): ApiResponse<Unit>
}
