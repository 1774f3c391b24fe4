package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.OperationOfPaymentMethodsGetResponseItem
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

/**
 * The PaymentmethodsIdApi
 */
interface PaymentmethodsIdApi {

    /**
     *
     * @param id
     * @param operationOfPaymentMethodsGetResponseItem The List<OperationOfPaymentMethodsGetResponseItem> body
     */
    @PATCH("/api/paymentmethods/{id}")
    @KotlinxSerializationApi
    suspend fun patchPaymentmethodsId(
        @Path("id") id: String,
        @Body operationOfPaymentMethodsGetResponseItem: List<OperationOfPaymentMethodsGetResponseItem>
    ): Response<Unit>
}
