package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface PaymentmethodsAdyenApi {

  /**
   * Only the request body is sent, and the result is typed Unit.
   */
  @KotlinxSerializationApi
  @o_2("/api/paymentmethods/adyen")
  suspend fun postPaymentmethodsAdyen(@a_2 request: PaymentMethodsAdyenPostRequest): w_2<Unit>
}
