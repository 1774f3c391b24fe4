/*
 * Retrofit interface that POSTs an IAP receipt request and yields the provisioning response;
 * callers read isSuccessful and body() from the returned Response.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SubscriptionsProvisioniapreceiptApi {

    @KotlinxSerializationApi
    @POST("/api/subscriptions/provisioniapreceipt")
    suspend fun postSubscriptionsProvisioniapreceipt(
        @Body request: ProvisionIapReceiptPostRequest,
    ): Response<ProvisionIapReceiptPostResponse>
}
