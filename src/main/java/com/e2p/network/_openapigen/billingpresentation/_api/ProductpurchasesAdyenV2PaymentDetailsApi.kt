package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * Reuses ProductPurchasesAdyenResponse, so one handler can process results from all three Adyen
 * calls.
 */
interface ProductpurchasesAdyenV2PaymentDetailsApi {
  @KotlinxSerializationApi
  @o_2("/api/productpurchases/adyen/v2/paymentDetails")
  suspend fun postProductpurchasesAdyenV2PaymentDetails(
    @a_2 request: ProductPurchasesAdyenPaymentDetailsPostRequest,
  ): w_2<ProductPurchasesAdyenResponse>?
}
