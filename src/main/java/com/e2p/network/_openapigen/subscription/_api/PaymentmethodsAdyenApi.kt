package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The PaymentmethodsAdyenApi
 */
interface PaymentmethodsAdyenApi {

    /**
     *
     * @param `data` The PaymentMethodsAdyenPostRequest data class
     */
    @POST("/api/paymentmethods/adyen")
    @KotlinxSerializationApi
    suspend fun postPaymentmethodsAdyen(
        @Body `data`: PaymentMethodsAdyenPostRequest
    ): Response<Unit>
}
