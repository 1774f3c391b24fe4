/*
 * Declares a suspending Retrofit GET that reads the messages presentation for the given UserId,
 * with optional flags and paging.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface PresentationMessagesApi {
  /**
   * SinceMessageId is an Int like the paging values, and like every argument here it is omitted
   * when null. HTTP error statuses arrive inside the Response instead of being thrown, so callers
   * check it before using the body.
   */
  @GET(value = "/api/presentation/messages")
  @KotlinxSerializationApi
  public suspend fun getPresentationMessages(@Query(value = "UserId") userId: String? = null,
      @Query(value = "IncludeCommonInterests") includeCommonInterests: Boolean? = null, @Query(value
      = "IncludeVideoCallOptinStatus") includeVideoCallOptinStatus: Boolean? = null, @Query(value =
      "WithGalteRex") withGalteRex: Boolean? = null, @Query(value = "SinceMessageId")
      sinceMessageId: Int? = null, @Query(value = "SupportTimedVibeCheck") supportTimedVibeCheck:
      Boolean? = null, @Query(value = "PageIndex") pageIndex: Int? = null, @Query(value = "PageSize")
      pageSize: Int? = null, @Query(value = "PageOffset") pageOffset: Int? = null, @Query(value =
      "MaxResults") maxResults: Int? = null): Response<MessagesPresentationGetResponse>
}
