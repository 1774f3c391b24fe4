package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.subscription._enum.PaymentType
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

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
    @f_2("/api/paymentmethods")
    @KotlinxSerializationApi
    suspend fun getPaymentmethods(
        @t_2("Type") type: PaymentType? = null,
        @t_2("ExcludeNonDefault") excludeNonDefault: Boolean? = null,
        @t_2("MaxResults") maxResults: Int? = null
    ): w_2<PaymentMethodsGetResponse>

    /**
     *
     * @param `data` The PaymentMethodsPostRequest data class
     */
    @o_2("/api/paymentmethods")
    @KotlinxSerializationApi
    suspend fun postPaymentmethods(
        @a_2 `data`: PaymentMethodsPostRequest
    ): w_2<Unit>
}
