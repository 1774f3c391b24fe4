package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * Typed as Unit, so callers get no payload from a successful call.
 */
interface ProductpurchasesTrackViewsApi {
  @KotlinxSerializationApi
  @o_2("/api/productpurchases/trackViews")
  suspend fun postProductpurchasesTrackViews(
    @a_2 request: ProductPurchasesTrackViewsPostRequest,
  ): w_2<Unit>?
}
