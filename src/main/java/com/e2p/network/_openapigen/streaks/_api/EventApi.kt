package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import http.ApiResponse
import httpannotation.ActionDispatcher
import httpannotation.Post

interface EventApi {
  /**
   * Returns ApiResponse<Unit>, so callers learn only the outcome and get no body.
   */
  @Post("/services/streaks/event")
  @KotlinxSerializationApi
  suspend fun postEvent(
    @ActionDispatcher request: StreaksEventPostRequest
  ): ApiResponse<Unit>
}
