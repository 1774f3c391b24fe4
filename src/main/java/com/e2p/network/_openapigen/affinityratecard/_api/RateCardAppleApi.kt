/*
 * Retrofit endpoint that posts one Apple rate card request and returns its presentation response.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Error status codes don't throw, so check isSuccessful before reading the body.
 */
interface RateCardAppleApi {
  /**
   * POST /api/RateCard/apple
   */
  @KotlinxSerializationApi
  @POST("/api/RateCard/apple")
  suspend fun postRateCardApple(
    @Body request: GetAppleRateCardRequest
  ): Response<GetPresentationAppleRateCardResponse>
}
