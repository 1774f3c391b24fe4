/*
 * Declares a suspending Retrofit GET for the matches history of a user, where null arguments are
 * left out of the query string. Each request carries a fixed Accept-Version header, and the body
 * is read as MatchesHistoryPresentationV2GetResponse.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.PaginationType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

public interface PresentationMatcheshistoryApi {
  /**
   * The Accept-Version: 2 header is attached to every call and cannot be changed per call, and the
   * method decodes into the V2 response type, so keep the header value and the response type in
   * step when changing either.
   */
  @GET(value = "/api/presentation/matcheshistory")
  @Headers(value = [
    "Accept-Version: 2"
  ])
  @KotlinxSerializationApi
  public suspend fun getPresentationMatcheshistory(@Query(value = "UserId") userId: String? = null,
      @Query(value = "IncludeVideoCallOptinStatus") includeVideoCallOptinStatus: Boolean? = null,
      @Query(value = "IncludeConversationTips") includeConversationTips: Boolean? = null,
      @Query(value = "SupportTimedVibeCheck") supportTimedVibeCheck: Boolean? = null,
      @Query(value = "IncludeDateDetailsStatus") includeDateDetailsStatus: Boolean? = null,
      @Query(value = "IncludeCalendarDetails") includeCalendarDetails: Boolean? = null,
      @Query(value = "IncludeSelfieVerificationStatus") includeSelfieVerificationStatus: Boolean?
      = null, @Query(value = "Cursor") cursor: String? = null, @Query(value = "PaginationType")
      paginationType: PaginationType? = null, @Query(value = "PageIndex") pageIndex: Int? = null,
      @Query(value = "PageSize") pageSize: Int? = null, @Query(value = "PageOffset") pageOffset: Int?
      = null, @Query(value = "MaxResults") maxResults: Int? = null):
      Response<MatchesHistoryPresentationV2GetResponse>
}
