package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * The PaypalAgreementApi
 */
interface PaypalAgreementApi {

    /**
     *
     * @param `data` The PayPalAgreementPayPalAgreementRequest data class
     * @return PayPalAgreementPayPalAgreementResponse
     */
    @o_2("/api/paypal/agreement")
    @KotlinxSerializationApi
    suspend fun postPaypalAgreement(
        @a_2 `data`: PayPalAgreementPayPalAgreementRequest
    ): w_2<PayPalAgreementPayPalAgreementResponse>
}
