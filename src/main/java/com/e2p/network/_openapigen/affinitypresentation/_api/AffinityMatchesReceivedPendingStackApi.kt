/*
 * Declares a Retrofit endpoint that fetches the received-pending matches stack with a GET request
 * and returns the wrapped HTTP response. Retrofit generates the implementation from this
 * interface. Callers pass only the filters, paging values and include flags they need, and the
 * body is parsed into AffinityMatchesReceivedPendingStackGetResponse.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.MatchesFilterCategory
import com.e2p.network._openapigen.affinitypresentation._enum.MatchesSortOrder
import com.e2p.network._openapigen.affinitypresentation._enum.PaginationType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface AffinityMatchesReceivedPendingStackApi {

    /**
     * Every parameter defaults to null, and Retrofit leaves out null query values, so a bare call
     * sends no query string at all. The paging inputs (cursor, paginationType, pageIndex,
     * pageSize, maxResults, pageOffset) are passed through as given, and nothing here checks that
     * they are used in a consistent combination. As a suspend function, it must be called from a
     * coroutine.
     */
    @KotlinxSerializationApi
    @GET("/api/affinity/matches/receivedPending/stack")
    suspend fun getAffinityMatchesReceivedPendingStack(@Query("UserId") userId: String? = null,
                                     @Query("MinAge") minAge: Int? = null,
                                     @Query("MaxAge") maxAge: Int? = null,
                                     @Query("MaxDistance") maxDistance: Int? = null,
                                     @Query("Cursor") cursor: String? = null,
                                     @Query("PaginationType") paginationType: PaginationType? = null,
                                     @Query("PageIndex") pageIndex: Int? = null,
                                     @Query("PageSize") pageSize: Int? = null,
                                     @Query("MaxResults") maxResults: Int? = null,
                                     @Query("PageOffset") pageOffset: Int? = null,
                                     @Query("FilterCategory") filterCategory: MatchesFilterCategory? = null,
                                     @Query("SortOrder") sortOrder: MatchesSortOrder? = null,
                                     @Query("IncludeLocation") includeLocation: Boolean? = null,
                                     @Query("IncludeCalendarSummary") includeCalendarSummary: Boolean? = null,
                                     @Query("IncludeSelfieVerificationStatus") includeSelfieVerificationStatus: Boolean? = null,
                                     @Query("IncludeCanSendMessage") includeCanSendMessage: Boolean? = null,

    ): Response<AffinityMatchesReceivedPendingStackGetResponse>?

}
