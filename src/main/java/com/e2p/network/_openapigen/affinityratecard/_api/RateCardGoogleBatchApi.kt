/*
 * Retrofit endpoint that posts a batch Google rate card request and gets back a list of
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
interface RateCardGoogleBatchApi {
  /**
   * POST /api/RateCard/google/batch
   */
  @KotlinxSerializationApi
  @POST("/api/RateCard/google/batch")
  suspend fun postRateCardGoogleBatch(
    @Body request: GetGoogleRateCardsRequest
  ): Response<List<GetPresentationRateCardResponse>>
}
