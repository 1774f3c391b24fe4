/*
 * Declares a Retrofit POST that submits an in-app purchase receipt for provisioning and returns
 * its typed response.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface SubscriptionsProvisioniapreceiptApi {
    /**
     * The receipt request becomes the POST body; callers should check the Response status before
     * reading the result.
     */
    @KotlinxSerializationApi
    @POST("/api/subscriptions/provisioniapreceipt")
    public suspend fun postSubscriptionsProvisioniapreceipt(
        @Body
        request: ProvisionIapReceiptPostRequest
    ): Response<ProvisionIapReceiptPostResponse>
}
