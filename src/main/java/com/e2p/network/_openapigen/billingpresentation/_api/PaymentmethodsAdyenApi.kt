/*
 * Retrofit suspend endpoint that posts an Adyen payment-method request; the Response carries no
 * body, so callers read only its status.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentmethodsAdyenApi {

  @KotlinxSerializationApi
  @POST("/api/paymentmethods/adyen")
  suspend fun postPaymentmethodsAdyen(@Body request: PaymentMethodsAdyenPostRequest): Response<Unit>
}
