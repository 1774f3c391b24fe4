/*
 * Retrofit service that starts a streak challenge and gets back its status and time window.
 */
package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ChallengeStartApi {
  /**
   * An HTTP error status arrives as a Response with no body rather than as a thrown exception.
   */
  @POST("/services/streaks/challenge/start")
  @KotlinxSerializationApi
  suspend fun postChallengeStart(
    @Body request: ChallengeStartPostRequest
  ): Response<ChallengeStartPostResponse>
}
