/*
 * Retrofit service that fetches the streak challenges' status with one GET that takes no
 * parameters.
 */
package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface ChallengesStatusApi {
  /**
   * Check isSuccessful before reading body(), which is null on an error reply.
   */
  @GET("/services/streaks/challenges/status")
  @KotlinxSerializationApi
  suspend fun getChallengesStatus(): Response<ChallengeStatusGetResponse>
}
