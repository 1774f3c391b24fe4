/*
 * Declares a Retrofit POST that sends a premium comp provisioning request and returns its typed
 * response.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface SubscriptionsProvisionPremiumCompApi {
    /**
     * The request becomes the POST body; callers should check the Response status before using the
     * decoded result.
     */
    @KotlinxSerializationApi
    @POST("/api/subscriptions/provisionPremiumComp")
    public suspend fun postSubscriptionsProvisionPremiumComp(
        @Body
        request: ProvisionPremiumCompPostRequest
    ): Response<ProvisionPremiumCompPostResponse>
}
