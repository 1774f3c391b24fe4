package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Batch form of the Apple call: one request returns a list of Apple responses.
 */
interface RateCardAppleBatchApi {
  /**
   * POST /api/RateCard/apple/batch
   */
  @KotlinxSerializationApi
  @o_2("/api/RateCard/apple/batch")
  suspend fun postRateCardAppleBatch(
    @a_2 request: GetAppleRateCardsRequest
  ): w_2<List<GetPresentationAppleRateCardResponse>>
}
