/*
 * Retrofit suspend endpoints for listing payment methods and adding one. Both return the raw
 * Response, so an HTTP error status is not thrown and callers must check it.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.PaymentType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentmethodsApi {

  /**
   * Retrofit leaves null query arguments out of the URL, so a call with no arguments sends no
   * query string; the parameter named material fills the Type key.
   */
  @KotlinxSerializationApi
  @GET("/api/paymentmethods")
  suspend fun getPaymentmethods(
    @Query("Type") material: PaymentType? = null,
    @Query("ExcludeNonDefault") excludeNonDefault: Boolean? = null,
    @Query("MaxResults") maxResults: Int? = null
  ): Response<PaymentMethodsGetResponse>

  @KotlinxSerializationApi
  @POST("/api/paymentmethods")
  suspend fun postPaymentmethods(@Body request: PaymentMethodsPostRequest): Response<Unit>
}
