/*
 * Retrofit suspend endpoint that PATCHes one payment method: id is URL-encoded into the path, the
 * patch object is the body, and the Response has no body.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

interface PaymentmethodsIdApi {

  @KotlinxSerializationApi
  @PATCH("/api/paymentmethods/{id}")
  suspend fun patchPaymentmethodsId(@Path("id") id: String, @Body request: PatchOfPaymentMethodsGetResponseItem): Response<Unit>
}
