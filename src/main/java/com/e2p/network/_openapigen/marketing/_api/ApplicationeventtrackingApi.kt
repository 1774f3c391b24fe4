/*
 * Declares a suspending Retrofit call that posts an application event with a fixed Accept-Version
 * header. Because it returns Response, HTTP error statuses come back for the caller to check
 * rather than being thrown.
 */
package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

public interface ApplicationeventtrackingApi {
  /**
   * Tracks an application event.
   */
  @Headers("Accept-Version: 2")
  @POST("/api/applicationeventtracking")
  @KotlinxSerializationApi
  public suspend fun postApplicationeventtracking(@Body request:
      TrackApplicationEventV2PostRequest): Response<TrackApplicationEventV2PostResponse>
}
