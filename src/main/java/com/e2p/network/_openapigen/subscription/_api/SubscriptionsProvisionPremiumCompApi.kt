package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import response.ApiResponse
import http.Body
import http.Post

public interface SubscriptionsProvisionPremiumCompApi {
    /**
     * Suspending call, so it must run inside a coroutine; the request body has no default.
     */
    @KotlinxSerializationApi
    @Post("/api/subscriptions/provisionPremiumComp")
    public suspend fun postSubscriptionsProvisionPremiumComp(
        @Body
        request: ProvisionPremiumCompPostRequest
    ): ApiResponse<ProvisionPremiumCompPostResponse>
}
