package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * The PaymentsApplepaymerchantvalidationsApi
 */
interface PaymentsApplepaymerchantvalidationsApi {

    /**
     *
     * @param `data` The ApplePayMerchantValidationsPostRequest data class
     * @return ApplePayMerchantValidationsPostResponse
     */
    @o_2("/api/payments/applepaymerchantvalidations")
    @KotlinxSerializationApi
    suspend fun postPaymentsApplepaymerchantvalidations(
        @a_2 `data`: ApplePayMerchantValidationsPostRequest
    ): w_2<ApplePayMerchantValidationsPostResponse>
}
