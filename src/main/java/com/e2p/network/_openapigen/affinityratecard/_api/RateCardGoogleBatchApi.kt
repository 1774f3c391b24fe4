package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Batch form of the Google call: one request returns a list of responses.
 */
interface RateCardGoogleBatchApi {
  /**
   * POST /api/RateCard/google/batch
   */
  @KotlinxSerializationApi
  @o_2("/api/RateCard/google/batch")
  suspend fun postRateCardGoogleBatch(
    @a_2 request: GetGoogleRateCardsRequest
  ): w_2<List<GetPresentationRateCardResponse>>
}
