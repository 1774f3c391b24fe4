package com.e2p.network._openapigen.subscription._api



import com.e2p.network._openapigen.billingpresentation._api.ApplePayMerchantValidationsPostResponse
import com.e2p.network._openapigen.billingpresentation._api.ApplePayMerchantValidationsPostRequest
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The PaymentsApplepaymerchantvalidationsApi
 */
interface PaymentsApplepaymerchantvalidationsApi {

    /**
     *
     * @param `data` The ApplePayMerchantValidationsPostRequest data class
     * @return ApplePayMerchantValidationsPostResponse
     */
    @POST("/api/payments/applepaymerchantvalidations")
    @KotlinxSerializationApi
    suspend fun postPaymentsApplepaymerchantvalidations(
        @Body `data`: ApplePayMerchantValidationsPostRequest
    ): Response<ApplePayMerchantValidationsPostResponse>
}
