package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * The PaymentmethodsAdyenApi
 */
interface PaymentmethodsAdyenApi {

    /**
     *
     * @param `data` The PaymentMethodsAdyenPostRequest data class
     */
    @o_2("/api/paymentmethods/adyen")
    @KotlinxSerializationApi
    suspend fun postPaymentmethodsAdyen(
        @a_2 `data`: PaymentMethodsAdyenPostRequest
    ): w_2<Unit>
}
