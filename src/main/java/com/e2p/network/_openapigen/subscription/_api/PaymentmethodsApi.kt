package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.subscription._enum.PaymentType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The PaymentmethodsApi
 */
interface PaymentmethodsApi {

    /**
     *
     * @param type Gets or sets payment type.
     * @param excludeNonDefault Gets or sets a value indicating whether exclude non default.
     * @param maxResults Gets or sets max results.
     * @return PaymentMethodsGetResponse
     */
    @GET("/api/paymentmethods")
    @KotlinxSerializationApi
    suspend fun getPaymentmethods(
        @Query("Type") type: PaymentType? = null,
        @Query("ExcludeNonDefault") excludeNonDefault: Boolean? = null,
        @Query("MaxResults") maxResults: Int? = null
    ): Response<PaymentMethodsGetResponse>

    /**
     *
     * @param `data` The PaymentMethodsPostRequest data class
     */
    @POST("/api/paymentmethods")
    @KotlinxSerializationApi
    suspend fun postPaymentmethods(
        @Body `data`: PaymentMethodsPostRequest
    ): Response<Unit>
}
