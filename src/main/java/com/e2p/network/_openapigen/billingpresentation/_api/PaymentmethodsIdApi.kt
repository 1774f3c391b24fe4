package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.n_2
import rv.s_2

interface PaymentmethodsIdApi {

  /**
   * The id fills the {id} path segment, and the body is a patch of one payment method item.
   */
  @KotlinxSerializationApi
  @n_2("/api/paymentmethods/{id}")
  suspend fun patchPaymentmethodsId(@s_2("id") id: String, @a_2 request: PatchOfPaymentMethodsGetResponseItem): w_2<Unit>
}
