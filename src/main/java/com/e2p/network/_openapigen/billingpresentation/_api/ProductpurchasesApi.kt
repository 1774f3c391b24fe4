package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * Unlike the Adyen calls, answers with ProductPurchasesPostResponse rather than
 * ProductPurchasesAdyenResponse.
 */
interface ProductpurchasesApi {
  @KotlinxSerializationApi
  @o_2("/api/productpurchases")
  suspend fun postProductpurchases(
    @a_2 request: ProductPurchasesPostRequest,
  ): w_2<ProductPurchasesPostResponse>?
}
