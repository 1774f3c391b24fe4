package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.n_2
import rv.s_2

/**
 * The PaymentmethodsIdApi
 */
interface PaymentmethodsIdApi {

    /**
     *
     * @param id
     * @param operationOfPaymentMethodsGetResponseItem The List<OperationOfPaymentMethodsGetResponseItem> body
     */
    @n_2("/api/paymentmethods/{id}")
    @KotlinxSerializationApi
    suspend fun patchPaymentmethodsId(
        @s_2("id") id: String,
        @a_2 operationOfPaymentMethodsGetResponseItem: List<OperationOfPaymentMethodsGetResponseItem>? = null
    ): w_2<Unit>
}
