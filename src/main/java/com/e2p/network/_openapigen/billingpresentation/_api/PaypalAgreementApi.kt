/*
 * Retrofit suspend endpoint posting a PayPal agreement request; callers check isSuccessful before
 * reading the PayPalAgreementResponse from body().
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PaypalAgreementApi {

  @KotlinxSerializationApi
  @POST("/api/paypal/agreement")
  suspend fun postPaypalAgreement(@Body request: PayPalAgreementRequest): Response<PayPalAgreementResponse>
}
