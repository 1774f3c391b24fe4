package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Google cards use GetPresentationRateCardResponse, not the Apple-specific response type.
 */
interface RateCardGoogleApi {
  /**
   * POST /api/RateCard/google
   */
  @KotlinxSerializationApi
  @o_2("/api/RateCard/google")
  suspend fun postRateCardGoogle(
    @a_2 request: GetGoogleRateCardRequest
  ): w_2<GetPresentationRateCardResponse>
}
