package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * Like the purchases trackViews call, typed as Unit, so callers receive no payload.
 */
interface ProductratesTrackViewsApi {
  @KotlinxSerializationApi
  @o_2("/api/productrates/trackViews")
  suspend fun postProductratesTrackViews(
    @a_2 request: ProductRatesTrackViewsPostRequest,
  ): w_2<Unit>?
}
