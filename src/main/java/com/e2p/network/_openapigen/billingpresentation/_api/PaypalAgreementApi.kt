package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface PaypalAgreementApi {

  /**
   * The body is the agreement request, and the result is typed PayPalAgreementResponse.
   */
  @KotlinxSerializationApi
  @o_2("/api/paypal/agreement")
  suspend fun postPaypalAgreement(@a_2 request: PayPalAgreementRequest): w_2<PayPalAgreementResponse>
}
