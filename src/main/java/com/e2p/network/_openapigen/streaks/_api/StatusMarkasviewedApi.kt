/*
 * Retrofit suspend POST with no request body to the markasviewed path; the Response carries Unit,
 * so only its HTTP outcome matters.
 */
package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST

public interface StatusMarkasviewedApi {
  @POST("/services/streaks/status/markasviewed")
  @KotlinxSerializationApi
  public suspend fun postStatusMarkasviewed(): Response<Unit>
}
