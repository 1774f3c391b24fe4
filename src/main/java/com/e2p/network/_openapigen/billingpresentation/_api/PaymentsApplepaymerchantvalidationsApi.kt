package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface PaymentsApplepaymerchantvalidationsApi {

  /**
   * Takes the merchant validation request as its body and returns a typed validation response, not
   * Unit.
   */
  @KotlinxSerializationApi
  @o_2("/api/payments/applepaymerchantvalidations")
  suspend fun postPaymentsApplepaymerchantvalidations(@a_2 request: ApplePayMerchantValidationsPostRequest):
      w_2<ApplePayMerchantValidationsPostResponse>
}
