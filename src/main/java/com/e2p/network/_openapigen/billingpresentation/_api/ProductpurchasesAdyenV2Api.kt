package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * Takes its own request type but shares ProductPurchasesAdyenResponse with the first version.
 */
interface ProductpurchasesAdyenV2Api {
  @KotlinxSerializationApi
  @o_2("/api/productpurchases/adyen/v2")
  suspend fun postProductpurchasesAdyenV2(
    @a_2 request: ProductPurchasesAdyenV2PostRequest,
  ): w_2<ProductPurchasesAdyenResponse>?
}
