/*
 * Declares one Retrofit GET on /api/presentation/wowmatches that returns a paged collection of
 * enriched items. Two MaxRecords limits sit beside the same paging parameters that the whoviewedme
 * call takes.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PresentationWowmatchesApi {
    /**
     * The leading slash makes Retrofit resolve this path against the base URL's host and drop any
     * path the base URL carries.
     */
    @GET("/api/presentation/wowmatches")
    @KotlinxSerializationApi
    suspend fun getPresentationWowmatches(
        @Query("MaxRecordsPopular") maxRecordsPopular: Int? = null,
        @Query("MaxRecordsNewMember") maxRecordsNewMember: Int? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null
    ): Response<PagedCollectionResponseOfEnrichedWowMatchesGetResponseItem>
}
