package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * Returns the same response type as the V2 and payment-details calls.
 */
interface ProductpurchasesAdyenApi {
  @KotlinxSerializationApi
  @o_2("/api/productpurchases/adyen")
  suspend fun postProductpurchasesAdyen(
    @a_2 request: ProductPurchasesAdyenPostRequest,
  ): w_2<ProductPurchasesAdyenResponse>?
}
