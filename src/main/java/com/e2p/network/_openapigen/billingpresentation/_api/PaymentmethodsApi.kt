package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.PaymentType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

interface PaymentmethodsApi {

  /**
   * Every query parameter defaults to null. The Kotlin parameter named material is sent under the
   * query key Type.
   */
  @KotlinxSerializationApi
  @f_2("/api/paymentmethods")
  suspend fun getPaymentmethods(
    @t_2("Type") material: PaymentType? = null,
    @t_2("ExcludeNonDefault") excludeNonDefault: Boolean? = null,
    @t_2("MaxResults") maxResults: Int? = null
  ): w_2<PaymentMethodsGetResponse>

  /**
   * Shares its path with the getter above, and its result is typed Unit.
   */
  @KotlinxSerializationApi
  @o_2("/api/paymentmethods")
  suspend fun postPaymentmethods(@a_2 request: PaymentMethodsPostRequest): w_2<Unit>
}
