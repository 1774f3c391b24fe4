/*
 * Declares one suspending Retrofit GET for match talk connections, filtered by status and paged by
 * index, size, offset or result limit.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.MatchTalkConnectionsPresentationMatchTalkConnectionStatus
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface PresentationMatchtalkconnectionsApi {
  /**
   * Retrofit writes a list query as one Status parameter per element, so listOf(a, b) gives
   * Status=a&Status=b, and an empty list adds nothing, just as null does.
   */
  @GET(value = "/api/presentation/matchtalkconnections")
  @KotlinxSerializationApi
  public suspend fun getPresentationMatchtalkconnections(@Query(value = "Status")
      status: List<MatchTalkConnectionsPresentationMatchTalkConnectionStatus>? = null,
      @Query(value = "PageIndex") pageIndex: Int? = null, @Query(value = "PageSize") pageSize: Int?
      = null, @Query(value = "PageOffset") pageOffset: Int? = null, @Query(value = "MaxResults")
      maxResults: Int? = null): Response<MatchTalkConnectionsPresentationGetResponse>
}
