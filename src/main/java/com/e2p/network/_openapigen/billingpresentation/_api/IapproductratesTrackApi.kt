package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

public interface IapproductratesTrackApi {
  /**
   * The payload type is Unit, so only the outcome matters; the result may be null.
   */
  @KotlinxSerializationApi
  @o_2("/api/iapproductrates/track")
  public suspend fun postIapproductratesTrack(@a_2
      request: ProductRatesTrackIapPostRequest): w_2<Unit>?
}
