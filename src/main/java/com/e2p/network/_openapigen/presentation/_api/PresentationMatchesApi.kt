/*
 * Declares a Retrofit endpoint that fetches the matches presentation in one suspending GET, with
 * every query parameter optional. Callers choose which extra sections the server adds through the
 * Include flags, and page through results with the cursor, page and size parameters.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.MatchesGreenFlagFilter
import com.e2p.network._openapigen.presentation._enum.PaginationType
import com.e2p.network._openapigen.presentation._enum.PresentationMatchType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface PresentationMatchesApi {
  /**
   * Every argument defaults to null, and Retrofit drops null query values, so a bare call sends
   * only the path; passing includeLocation = true and pageSize = 20 yields
   * ?IncludeLocation=true&PageSize=20. HTTP error statuses come back inside the Response rather
   * than being thrown, so callers check isSuccessful before reading the body, while network
   * failures still throw.
   */
  @GET(value = "/api/presentation/matches")
  @KotlinxSerializationApi
  public suspend fun getPresentationMatches(@Query(value =
      "MatchType") matchType: PresentationMatchType? = null, @Query(value =
      "IncludeCoachingState") includeCoachingState: Boolean? = null, @Query(value =
      "IncludePendingConnections") includePendingConnections: Boolean? = null, @Query(value =
      "IncludePendingMatches") includePendingMatches: Boolean? = null, @Query(value =
      "IncludeLocation") includeLocation: Boolean? = null, @Query(value =
      "IncludeExpertConversations") includeExpertConversations: Boolean? = null, @Query(value =
      "IncludeDateDetailsStatus") includeDateDetailsStatus: Boolean? = null, @Query(value =
      "IncludeCalendarSummary") includeCalendarSummary: Boolean? = null, @Query(value =
      "IncludeUserRank") includeUserRank: Boolean? = null, @Query(value =
      "IncludeEnticingReveal") includeEnticingReveal: Boolean? = null, @Query(value =
      "IncludeSelfieVerificationStatus") includeSelfieVerificationStatus: Boolean? = null, @Query(value =
      "IncludePhoneVerificationStatus") includePhoneVerificationStatus: Boolean? = null, @Query(value =
      "GreenFlagFilter") greenFlagFilter: MatchesGreenFlagFilter? = null, @Query(value =
      "Cursor") cursor: String? = null, @Query(value = "PaginationType") paginationType:
      PaginationType? = null, @Query(value = "PageIndex") pageIndex: Int? = null, @Query(value =
      "PageSize") pageSize: Int? = null, @Query(value = "PageOffset") pageOffset: Int? = null,
      @Query(value = "MaxResults") maxResults: Int? = null): Response<GetResponse2>
}
