/*
 * Retrofit endpoints on one path, /api/matches: a DELETE scoped by an optional user id, and a GET
 * that takes filter, sort, pagination and include flags. Both are suspend functions returning
 * Response, so HTTP error statuses come back as a value to check rather than a thrown exception.
 * Every query argument defaults to null, and Retrofit leaves null query values out of the URL, so
 * callers pass only what they need.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.MatchType
import com.e2p.network._openapigen.interaction._enum.MatchesFilterCategory
import com.e2p.network._openapigen.interaction._enum.MatchesGreenFlagFilter
import com.e2p.network._openapigen.interaction._enum.MatchesSortOrder
import com.e2p.network._openapigen.interaction._enum.PaginationType
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query



interface MatchesApi {
    /**
     * The leading slash resolves the path against the base URL's host root, and the Unit body
     * means success is judged by status code.
     */
    @KotlinxSerializationApi
    @DELETE("/api/matches")
    suspend fun deleteMatches(
        @Query("UserId") userId: String? = null
    ): Response<Unit>
    /**
     * The cursor, PageIndex, PageOffset, PageSize and MaxResults values are sent independently,
     * and nothing here keeps them consistent with one another.
     */
    @KotlinxSerializationApi
    @GET("/api/matches")
    suspend fun getMatches(
        @Query("MatchType") matchType: MatchType? = null,
        @Query("IncludeUserRank") includeUserRank: Boolean? = null,
        @Query("IncludeRecipientReadStatus") includeRecipientReadStatus: Boolean? = null,
        @Query("GreenFlagFilter") greenFlagFilter: MatchesGreenFlagFilter? = null,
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
        @Query("IncludeCanSendMessage") includeCanSendMessage: Boolean? = null
    ): Response<MatchesGetResponse>
}
