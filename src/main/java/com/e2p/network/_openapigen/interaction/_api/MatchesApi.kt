package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.MatchType
import com.e2p.network._openapigen.interaction._enum.MatchesFilterCategory
import com.e2p.network._openapigen.interaction._enum.MatchesGreenFlagFilter
import com.e2p.network._openapigen.interaction._enum.MatchesSortOrder
import com.e2p.network._openapigen.interaction._enum.PaginationType

import nv.w_2

import rv.b_2
import rv.f_2
import rv.t_2

/**
 * Both calls use the path "/api/matches"; only the method annotation tells them apart.
 */
interface MatchesApi {
    @KotlinxSerializationApi
    @b_2("/api/matches")
    suspend fun deleteMatches(
        @t_2("UserId") userId: String? = null
    ): w_2<Unit>
    /**
     * All sixteen parameters default to null, so pass only those needed, by name. Cursor,
     * PageIndex, PageOffset and PaginationType are independent arguments, and nothing in this
     * signature stops mixing cursor and page-based values.
     */
    @KotlinxSerializationApi
    @f_2("/api/matches")
    suspend fun getMatches(
        @t_2("MatchType") matchType: MatchType? = null,
        @t_2("IncludeUserRank") includeUserRank: Boolean? = null,
        @t_2("IncludeRecipientReadStatus") includeRecipientReadStatus: Boolean? = null,
        @t_2("GreenFlagFilter") greenFlagFilter: MatchesGreenFlagFilter? = null,
        @t_2("Cursor") cursor: String? = null,
        @t_2("PaginationType") paginationType: PaginationType? = null,
        @t_2("PageIndex") pageIndex: Int? = null,
        @t_2("PageSize") pageSize: Int? = null,
        @t_2("MaxResults") maxResults: Int? = null,
        @t_2("PageOffset") pageOffset: Int? = null,
        @t_2("FilterCategory") filterCategory: MatchesFilterCategory? = null,
        @t_2("SortOrder") sortOrder: MatchesSortOrder? = null,
        @t_2("IncludeLocation") includeLocation: Boolean? = null,
        @t_2("IncludeCalendarSummary") includeCalendarSummary: Boolean? = null,
        @t_2("IncludeSelfieVerificationStatus") includeSelfieVerificationStatus: Boolean? = null,
        @t_2("IncludeCanSendMessage") includeCanSendMessage: Boolean? = null
    ): w_2<MatchesGetResponse>
}
