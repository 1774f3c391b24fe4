/*
 * Declares a Retrofit service for one paged GET endpoint whose body decodes to
 * SearchHighlightsPresentationGetResponse.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface PresentationSearchHighlightsApi {
    /**
     * Unlike the flyby call, no Accept-Version header is set here, and null paging arguments are
     * left out of the URL.
     */
    @GET("/api/presentation/search/highlights")
    @KotlinxSerializationApi
    public suspend fun getPresentationSearchHighlights(
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<SearchHighlightsPresentationGetResponse>
}
