package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import response.ApiResponse
import http.Body
import http.Post

public interface SubscriptionsProvisioniapreceiptApi {
    /**
     * The path is all lowercase, unlike provisionPremiumComp; URL paths compare case-sensitively,
     * so keep this spelling.
     */
    @KotlinxSerializationApi
    @Post("/api/subscriptions/provisioniapreceipt")
    public suspend fun postSubscriptionsProvisioniapreceipt(
        @Body
        request: ProvisionIapReceiptPostRequest
    ): ApiResponse<ProvisionIapReceiptPostResponse>
}
