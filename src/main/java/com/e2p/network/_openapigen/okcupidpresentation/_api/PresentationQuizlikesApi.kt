/*
 * Declares a Retrofit suspend call that fetches a page of quiz likes. Every query parameter is
 * optional, and Retrofit leaves null ones out of the URL, so callers send only the paging fields
 * they need.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.okcupidpresentation._enum.PaginationType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PresentationQuizlikesApi {

    /**
     * Returns the raw Response, not the body, so callers must check the HTTP status before reading
     * the parsed result.
     */
    @GET("/api/okcupid/presentation/quizlikes")
    @KotlinxSerializationApi
    suspend fun getPresentationQuizlikes(
        @Query("Cursor") cursor: String? = null,
        @Query("PaginationType") type: PaginationType? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<OkCupidQuizLikesGetResponse>

}
