package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Apple cards decode to their own response type, unlike the Google endpoint's
 * GetPresentationRateCardResponse.
 */
interface RateCardAppleApi {
  /**
   * POST /api/RateCard/apple
   */
  @KotlinxSerializationApi
  @o_2("/api/RateCard/apple")
  suspend fun postRateCardApple(
    @a_2 request: GetAppleRateCardRequest
  ): w_2<GetPresentationAppleRateCardResponse>
}
