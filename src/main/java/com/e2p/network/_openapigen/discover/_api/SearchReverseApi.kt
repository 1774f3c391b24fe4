/*
 * Declares a Retrofit GET for reverse search results, with an optional SortOrder and the shared
 * paging parameters.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.SortOrder
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface SearchReverseApi {

    /**
     * The leading slash makes Retrofit resolve this path against the host of the base URL,
     * discarding any path segment the base URL carries.
     */
    @KotlinxSerializationApi
    @GET("/api/search/reverse")
    suspend fun getSearchReverse(
        @Query("OrderBy") orderBy: SortOrder? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
    ): Response<ReverseSearchGetResponse>
}
