/*
 * Declares a Retrofit GET for mutual search results. It takes an optional SortOrder plus the four
 * paging parameters shared across these search endpoints, and returns the raw Response for the
 * caller to check.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.SortOrder
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface SearchMutualApi {

    @KotlinxSerializationApi
    @GET("/api/search/mutual")
    suspend fun getSearchMutual(
        @Query("OrderBy") orderBy: SortOrder? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<MutualSearchGetResponse>
}
