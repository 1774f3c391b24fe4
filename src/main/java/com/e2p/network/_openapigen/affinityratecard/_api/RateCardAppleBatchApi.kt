/*
 * Retrofit endpoint that posts a batch Apple rate card request and gets back a list of
 * presentation responses.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Must be called from a coroutine, and errors come back as unsuccessful Response values.
 */
interface RateCardAppleBatchApi {
  /**
   * POST /api/RateCard/apple/batch
   */
  @KotlinxSerializationApi
  @POST("/api/RateCard/apple/batch")
  suspend fun postRateCardAppleBatch(
    @Body request: GetAppleRateCardsRequest
  ): Response<List<GetPresentationAppleRateCardResponse>>
}
