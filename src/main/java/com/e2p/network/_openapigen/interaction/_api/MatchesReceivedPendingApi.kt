package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.MatchesFilterCategory
import com.e2p.network._openapigen.interaction._enum.MatchesReceivedPendingVisibilityContext
import com.e2p.network._openapigen.interaction._enum.MatchesSortOrder
import com.e2p.network._openapigen.interaction._enum.PaginationType
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * Interface defining the API for retrieving received pending matches.
 */
interface MatchesReceivedPendingApi {

    /**
     * Every argument defaults to null and none is checked here. Values such as MinAge against
     * MaxAge, or Cursor alongside PageIndex and PageOffset, pass through exactly as given. Any
     * consistency between them is left to the caller and server. Quoted names, not Kotlin names,
     * fix the wire format.
     */
    @KotlinxSerializationApi
    @f_2("/api/matches/receivedPending")
    suspend fun getMatchesReceivedPending(
        @t_2("UserId") userId: String? = null,
        @t_2("IncludeAllDetailsForHiddenMatches") includeAllDetailsForHiddenMatches: Boolean? = null,
        @t_2("SeparateVisibleFromBlurredMatches") separateVisibleFromBlurredMatches: Boolean? = null,
        @t_2("VisibilityContext") visibilityContext: MatchesReceivedPendingVisibilityContext? = null,
        @t_2("MinAge") minAge: Int? = null,
        @t_2("MaxAge") maxAge: Int? = null,
        @t_2("MaxDistance") maxDistance: Int? = null,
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
        @t_2("IncludeCanSendMessage") includeCanSendMessage: Boolean? = null,
    ): w_2<MatchesReceivedPendingGetResponse>

}
