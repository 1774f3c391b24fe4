package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The PaypalAgreementApi
 */
interface PaypalAgreementApi {

    /**
     *
     * @param `data` The PayPalAgreementPayPalAgreementRequest data class
     * @return PayPalAgreementPayPalAgreementResponse
     */
    @POST("/api/paypal/agreement")
    @KotlinxSerializationApi
    suspend fun postPaypalAgreement(
        @Body `data`: PayPalAgreementPayPalAgreementRequest
    ): Response<PayPalAgreementPayPalAgreementResponse>
}
