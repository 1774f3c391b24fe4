/*
 * Declares a suspending Retrofit GET that fetches one page of search highlights. It returns the
 * raw Response, so HTTP failures come back as status codes that the caller must check, not as
 * exceptions.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface SearchHighlightsApi {

    @KotlinxSerializationApi
    @GET("/api/search/highlights")
    suspend fun getSearchHighlights(
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<HighlightsSearchGetResponse>
}
