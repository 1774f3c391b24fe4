/*
 * Retrofit interface that fetches match history with a suspending GET carrying the Accept-Version:
 * 2 header and only optional query parameters.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.PaginationType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface MatchesHistoryApi {
    /**
     * Retrofit leaves null query arguments out of the URL, so any subset may be sent, including
     * none; cursor and page-index or page-offset paging are both accepted, and the nullable
     * Response must be checked.
     */
    @KotlinxSerializationApi
    @GET("/api/matches/history")
    @Headers("Accept-Version: 2")
    suspend fun getMatchesHistory(
        @Query("Cursor") cursor: String? = null,
        @Query("PaginationType") paginationType: PaginationType? = null,
        @Query("UserId") userId: String? = null,
        @Query("IncludeSelfieVerificationStatus") includeSelfieVerificationStatus: Boolean? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null
    ): Response<MatchesHistoryV2GetResponse>?
}
