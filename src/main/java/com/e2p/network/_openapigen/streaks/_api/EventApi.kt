package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EventApi {
  /**
   * Returns Response<Unit>, so callers learn only the outcome and get no body.
   */
  @POST("/services/streaks/event")
  @KotlinxSerializationApi
  suspend fun postEvent(
    @Body request: StreaksEventPostRequest
  ): Response<Unit>
}
