/*
 * Retrofit endpoint that posts one Google rate card request and returns its presentation response.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * An error status comes back as an unsuccessful Response with no parsed body, not as an exception.
 */
interface RateCardGoogleApi {
  /**
   * POST /api/RateCard/google
   */
  @KotlinxSerializationApi
  @POST("/api/RateCard/google")
  suspend fun postRateCardGoogle(
    @Body request: GetGoogleRateCardRequest
  ): Response<GetPresentationRateCardResponse>
}
