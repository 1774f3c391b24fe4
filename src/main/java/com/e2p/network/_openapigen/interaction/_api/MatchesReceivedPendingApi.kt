/*
 * Declares the Retrofit endpoint that lists received matches still pending, through GET
 * /api/matches/receivedPending. Its one suspend method maps each nullable argument to one query
 * parameter, covering filters, paging, sorting and optional detail flags.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.MatchesFilterCategory
import com.e2p.network._openapigen.interaction._enum.MatchesReceivedPendingVisibilityContext
import com.e2p.network._openapigen.interaction._enum.MatchesSortOrder
import com.e2p.network._openapigen.interaction._enum.PaginationType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interface defining the API for retrieving received pending matches.
 */
interface MatchesReceivedPendingApi {

    /**
     * Because Retrofit omits null query values, a call with no arguments sends a bare request and
     * the server's defaults apply. Both cursor paging (Cursor) and index paging (PageIndex,
     * PageSize, PageOffset) are exposed, with PaginationType sent beside them; nothing here checks
     * that they agree, or that MinAge is at most MaxAge. Errors arrive as an unsuccessful
     * Response, not an exception.
     */
    @KotlinxSerializationApi
    @GET("/api/matches/receivedPending")
    suspend fun getMatchesReceivedPending(
        @Query("UserId") userId: String? = null,
        @Query("IncludeAllDetailsForHiddenMatches") includeAllDetailsForHiddenMatches: Boolean? = null,
        @Query("SeparateVisibleFromBlurredMatches") separateVisibleFromBlurredMatches: Boolean? = null,
        @Query("VisibilityContext") visibilityContext: MatchesReceivedPendingVisibilityContext? = null,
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
    ): Response<MatchesReceivedPendingGetResponse>

}
