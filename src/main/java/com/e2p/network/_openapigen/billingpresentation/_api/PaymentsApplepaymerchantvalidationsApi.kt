/*
 * Retrofit suspend endpoint that posts an Apple Pay merchant-validation request; the returned
 * Response holds a parsed ApplePayMerchantValidationsPostResponse in body() only when the status
 * is successful.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentsApplepaymerchantvalidationsApi {

  @KotlinxSerializationApi
  @POST("/api/payments/applepaymerchantvalidations")
  suspend fun postPaymentsApplepaymerchantvalidations(@Body request: ApplePayMerchantValidationsPostRequest):
      Response<ApplePayMerchantValidationsPostResponse>
}
