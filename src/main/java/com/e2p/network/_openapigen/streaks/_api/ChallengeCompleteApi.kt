/*
 * Retrofit service that reports a streak challenge as completed or declined.
 */
package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ChallengeCompleteApi {
  /**
   * The leading slash makes Retrofit resolve this path from the base URL's host, dropping any base
   * path; an HTTP error comes back in the Response, not as an exception.
   */
  @POST("/services/streaks/challenge/complete")
  @KotlinxSerializationApi
  suspend fun postChallengeComplete(
    @Body request: ChallengeCompletePostRequest
  ): Response<ChallengeCompletePostResponse>
}
